/*
 * On click, dismisses the dialog, notifies the optional OnCancelListener, then calls
 * CoreService.showAd. The showAd call runs even when no listener was given.
 */
package com.peltatra.framework;

import android.app.Dialog;
import android.view.View;

import com.peltatra.framework.ui.OnCancelListener;

class CancelAdClickListener implements View.OnClickListener {
	private final Dialog dialog;
	private final OnCancelListener ocl;

	CancelAdClickListener(Dialog dialog, OnCancelListener ocl) {
		this.dialog = dialog;
		this.ocl = ocl;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (ocl != null) {
			ocl.onCancelEvent();
		}
		CoreService.showAd();
	}

}
