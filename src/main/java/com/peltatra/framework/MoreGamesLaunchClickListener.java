/*
 * Dismisses the dialog and opens MoreGamesActivity only when app.getGameList() returns a non-empty
 * list. A null or empty list, or an ActivityNotFoundException, leaves just the dialog dismissed.
 */
package com.peltatra.framework;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.peltatra.framework.moreexchange.MoreGamesActivity;

class MoreGamesLaunchClickListener implements View.OnClickListener {
	private final Dialog dialog;
	private final GameApplication app;
	private final Activity activity;

	MoreGamesLaunchClickListener(Dialog dialog, GameApplication app, Activity activity) {
		this.dialog = dialog;
		this.app = app;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		try {
			// The null check runs first, so size() is never called on a null list.
			if (app.getGameList() != null && app.getGameList().size() != 0) {
				activity.startActivity(new Intent(activity, MoreGamesActivity.class));
			}
		} catch (ActivityNotFoundException e) {
		}
	}

}
