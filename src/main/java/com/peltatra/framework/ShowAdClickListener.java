/*
 * On click, dismisses the dialog first and then calls CoreService.showAd. No listener callback is
 * involved.
 */
package com.peltatra.framework;

import android.app.Dialog;
import android.view.View;

class ShowAdClickListener implements View.OnClickListener {

	private final Dialog dialog;

	ShowAdClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		CoreService.showAd();
	}

}
