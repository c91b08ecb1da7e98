/*
 * Dismisses the dialog before finishing the given activity, so the dialog is closed before its
 * host goes away. No callback is made.
 */
package com.peltatra.framework;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

class FinishActivityClickListener implements
		View.OnClickListener {
	private final Dialog dialog;
	private final Activity activity;

	FinishActivityClickListener(Dialog dialog, Activity activity) {
		this.dialog = dialog;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.finish();
	}

}
