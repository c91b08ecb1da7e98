package com.peltatra.framework;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/**
 * What the game calls: the banner, the popups, the exit dialog and the activity's lifecycle.
 */
public class SDK {
	public static AdView adView;
	/** True while a popup shows. */
	public static boolean isOpened;
	/** The activity that CoreService.showAd() shows on. */
	static Activity activity;

	public static void onCreate(Activity activity) {
		init(activity);
	}

	/** Keeps the activity and fetches the config and the app list again. */
	public static void init(Activity activity) {
		SDK.activity = activity;
		app(activity).fetch();
	}

	/** Puts the banner over the activity at the gravity in position. */
	public static void adRequest(Activity activity, int position) {
		LinearLayout layout = new LinearLayout(activity);
		layout.setGravity(position);
		adView = new AdView(activity, AdSize.BANNER, Constant.publisherId);
		layout.addView(adView);
		adView.loadAd(new AdRequest());
		activity.getWindow().addContentView(layout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public static void showFullScreen(Activity activity) {
		CoreService.showInterstitial(activity, null);
	}

	public static void popInterstitial(Activity activity) {
		CoreService.showInterstitial(activity, null);
	}

	/** Asks whether to leave: yes finishes the activity, more games, cancel. */
	public static void exit(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TextView question = new TextView(activity);
				question.setText("Exit the game?");
				Dialog dialog = new Dialog(activity);
				LinearLayout buttons = buttonRow(dialog, question);
				addButton(buttons, "Yes", new ExitAppClickListener(dialog, activity, null));
				addButton(buttons, "More games", new MoreGamesClickListener(dialog, null,
						app(activity), activity));
				addButton(buttons, "Cancel", new CancelAdClickListener(dialog, null));
				dialog.show();
			}
		});
	}

	public static void onStart(Activity activity) {
		SDK.activity = activity;
	}

	public static void onResume(Activity activity) {
		SDK.activity = activity;
	}

	public static void onPause(Activity activity) {
		SDK.activity = activity;
	}

	public static void onStop(Activity activity) {
		SDK.activity = activity;
	}

	public static void onDestroy(Activity activity) {
		if (SDK.activity == activity) {
			SDK.activity = null;
		}
	}

	static GameApplication app(Activity activity) {
		return (GameApplication) activity.getApplication();
	}

	/** Makes content and a row below it the dialog's view; gives the row for the buttons. */
	static LinearLayout buttonRow(Dialog dialog, View content) {
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(dialog.getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(content);
		LinearLayout row = new LinearLayout(dialog.getContext());
		layout.addView(row);
		dialog.setContentView(layout);
		return row;
	}

	static void addButton(LinearLayout row, String text, View.OnClickListener listener) {
		Button button = new Button(row.getContext());
		button.setText(text);
		button.setOnClickListener(listener);
		row.addView(button);
	}
}
