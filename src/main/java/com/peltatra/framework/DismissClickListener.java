/*
 * Click handler whose only action is to dismiss the dialog it was built with.
 */
package com.peltatra.framework;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
	private final Dialog dialog;

	DismissClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
