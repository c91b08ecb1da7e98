package com.peltatra.framework;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltatra.framework.moreexchange.model.ExchangeItem;

import java.util.Arrays;

public class CoreService {
	public static final int LEFT_BOTTOM = Gravity.LEFT | Gravity.BOTTOM;

	/**
	 * Shows the first fetched popup for the placement as a dialog; a popup with filters shows only
	 * at the placements they name, and a null placement takes any popup. Nothing shows while one is
	 * open.
	 */
	public static void showInterstitial(final Activity activity, String placement) {
		PopupConfig found = null;
		for (PopupConfig config : SDK.app(activity).splashConfigs) {
			if (placement == null || config.filters == null || config.filters.length == 0
					|| Arrays.asList(config.filters).contains(placement)) {
				found = config;
				break;
			}
		}
		if (found == null) {
			return;
		}
		final PopupConfig popup = found;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (SDK.isOpened) {
					return;
				}
				ImageView image = new ImageView(activity);
				image.setImageBitmap(BitmapFactory.decodeFile(GameApplication.cachedImage(
						popup.imageUrl).getPath()));
				ExchangeItem app = new ExchangeItem();
				app.packageName = popup.packageName;
				Dialog dialog = new Dialog(activity);
				LinearLayout buttons = SDK.buttonRow(dialog, image);
				SDK.addButton(buttons, "Get it", new MarketDownloadClickListener(dialog, app, activity));
				SDK.addButton(buttons, "Close", new CancelButtonClickListener(dialog, null));
				dialog.setOnDismissListener(new AdDismissListener());
				SDK.isOpened = true;
				if (SDK.adView != null) {
					SDK.adView.setVisibility(View.INVISIBLE);
				}
				dialog.show();
			}
		});
	}

	/** Shows a popup on the activity that the SDK keeps. */
	public static void showAd() {
		Activity activity = SDK.activity;
		if (activity != null) {
			showInterstitial(activity, null);
		}
	}

	/** The user leaves: no popup is shown on that activity any more. */
	public static void exitButtonClick(Activity activity) {
		SDK.onDestroy(activity);
	}

	/** The more-games screen's dialog for one game: its store page, or cancel. */
	public static void showGame(Activity activity, ExchangeItem game) {
		TextView name = new TextView(activity);
		name.setText(game.name);
		Dialog dialog = new Dialog(activity);
		LinearLayout buttons = SDK.buttonRow(dialog, name);
		SDK.addButton(buttons, "Download", new MarketDetailsClickListener(dialog, game, activity));
		SDK.addButton(buttons, "Cancel", new CancelButtonClickListener(dialog, null));
		dialog.show();
	}
}
