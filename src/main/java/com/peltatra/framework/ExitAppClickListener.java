/*
 * On click, dismisses the dialog, passes the activity to CoreService.exitButtonClick and finishes
 * the activity. Only then does it notify the optional OnExitListener, so that callback runs after
 * finish has been requested.
 */
package com.peltatra.framework;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.peltatra.framework.ui.OnExitListener;

class ExitAppClickListener implements View.OnClickListener {
	private final Dialog dialog;
	private final Activity activity;
	private final OnExitListener oel;

	ExitAppClickListener(Dialog dialog, Activity activity, OnExitListener oel) {
		this.dialog = dialog;
		this.activity = activity;
		this.oel = oel;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		CoreService.exitButtonClick(activity);
		activity.finish();
		if (oel != null) {
			oel.onExitEvent();
		}
	}

}
