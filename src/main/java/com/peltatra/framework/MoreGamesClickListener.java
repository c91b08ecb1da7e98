/*
 * Dismisses the dialog, then either hands the click to a supplied MoreClickListener or, with none
 * set, opens MoreGamesActivity. That launch only happens when app.getGameList() is non-null and
 * non-empty. An ActivityNotFoundException from the launch is caught and ignored, which leaves just
 * the dialog closed.
 */
package com.peltatra.framework;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.peltatra.framework.moreexchange.MoreGamesActivity;
import com.peltatra.framework.ui.MoreClickListener;

class MoreGamesClickListener implements View.OnClickListener {
	private final Dialog dialog;
	private final MoreClickListener moreListener;
	private final GameApplication app;
	private final Activity activity;

	MoreGamesClickListener(Dialog dialog, MoreClickListener moreListener, GameApplication app,
			Activity activity) {
		this.dialog = dialog;
		this.moreListener = moreListener;
		this.app = app;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// A supplied listener replaces the built-in launch entirely, and the game list is never
		// checked.
		if (moreListener != null) {
			moreListener.onMoreClick();
		} else {
			try {
				if (app.getGameList() != null && app.getGameList().size() != 0) {
					activity.startActivity(new Intent(activity, MoreGamesActivity.class));
				}
			} catch (ActivityNotFoundException e) {

			}
		}
	}

}
