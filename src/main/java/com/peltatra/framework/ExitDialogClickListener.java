/*
 * Dismisses the dialog, then calls onExitEvent if an OnExitListener was supplied. It does not
 * finish any activity itself.
 */
package com.peltatra.framework;

import android.app.Dialog;
import android.view.View;

import com.peltatra.framework.ui.OnExitListener;

class ExitDialogClickListener implements View.OnClickListener {
	private final Dialog dialog;
	private final OnExitListener oel;

	ExitDialogClickListener(Dialog dialog, OnExitListener oel) {
		this.dialog = dialog;
		this.oel = oel;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (oel != null) {
			oel.onExitEvent();
		}
	}

}
