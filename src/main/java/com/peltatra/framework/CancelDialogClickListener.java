/*
 * Any click dismisses the dialog, then fires onCancelEvent on the listener when one was supplied.
 * Passing null for the listener is allowed.
 */
package com.peltatra.framework;

import android.app.Dialog;
import android.view.View;

import com.peltatra.framework.ui.OnCancelListener;

class CancelDialogClickListener implements View.OnClickListener {
	private final Dialog dialog;
	private final OnCancelListener ocl;

	CancelDialogClickListener(Dialog dialog, OnCancelListener ocl) {
		this.dialog = dialog;
		this.ocl = ocl;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (ocl != null) {
			ocl.onCancelEvent();
		}
	}
}
