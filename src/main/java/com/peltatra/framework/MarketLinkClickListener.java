package com.peltatra.framework;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.peltatra.framework.moreexchange.model.ExchangeItem;

class MarketLinkClickListener implements View.OnClickListener {
	private final Dialog dialog;
	private final Activity activity;
	private final ExchangeItem app;

	MarketLinkClickListener(Dialog dialog, ExchangeItem app,
			Activity activity) {
		this.dialog = dialog;
		this.app = app;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent("android.intent.action.VIEW",
				Uri.parse("market://details?id=" + app.packageName));
		// With FLAG_ACTIVITY_NEW_TASK, Android starts the viewer in a new task rather than
		// stacking it on the calling activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}

}
