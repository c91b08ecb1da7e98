/*
 * Dismisses its dialog on click and then calls onCancelEvent if an OnCancelListener was given.
 * With a null listener it only dismisses.
 */
package com.peltatra.framework;

import android.app.Dialog;
import android.view.View;

import com.peltatra.framework.ui.OnCancelListener;

class CancelButtonClickListener implements View.OnClickListener {
	private final Dialog dialog;
	private final OnCancelListener ocl;

	CancelButtonClickListener(Dialog dialog, OnCancelListener ocl) {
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
