/*
 * Drives one MyActivity run from a script of steps in the steps system property. Each step word
 * maps to a GameHost helper or a lifecycle call. After each step it prints to standard output the
 * new toasts, new dialogs, sounds, started activities and finished ones. The shown stack keeps one
 * controller per opened activity. seen() pushes activities started by explicit intents and pops
 * finishing ones, moving controller and activity to the one below. The run stops early once the
 * stack is empty.
 */
package com.solnerio.bigfish2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the game as a phone would, doing the steps of -Dsteps (separated by ';') and
 * printing what a phone shows besides the screen. With no steps it saves one shot.
 */
public class Play extends GameHost {
	/**
	 * The top entry is the activity that the steps act on.
	 */
	private final Deque<ActivityController<? extends Activity>> shown = new ArrayDeque<>();
	/**
	 * The last toast and dialog reported, kept so each one prints once.
	 */
	private Toast toast;
	private Dialog dialog;
	/**
	 * How many AssetsSound log lines have already been printed.
	 */
	private int sounds;

	@Test
	public void play() throws Exception {
		start();
		shown.push(controller);
		String steps = System.getProperty("steps", "").trim();
		if (steps.isEmpty()) {
			// With no steps, it plays for one second and saves start.png.
			steps = "wait 1000; shot start";
		}
		for (String step : steps.split("\\s*;\\s*")) {
			// Split into at most three words, so the third word keeps the rest of the step.
			String[] word = step.trim().split("\\s+", 3);
			System.out.println("> " + step.trim());
			switch (word[0]) {
			case "tap":
				tap(Integer.parseInt(word[1]), Integer.parseInt(word[2]));
				break;
			case "down":
			case "move":
			case "up":
				int action = word[0].equals("down") ? MotionEvent.ACTION_DOWN
						: word[0].equals("move") ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
				touch(action, Integer.parseInt(word[1]), Integer.parseInt(word[2]));
				break;
			case "key":
				// For example, "key BACK" sends KEYCODE_BACK.
				key(KeyEvent.keyCodeFromString("KEYCODE_" + word[1]));
				break;
			case "wait":
				pause(Long.parseLong(word[1]));
				break;
			case "pause":
				controller.pause();
				break;
			case "resume":
				controller.resume();
				break;
			case "launch":
				// "launch <class> <uri>" starts that class with the URI as its data.
				Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(word[1]));
				show(intent.setData(Uri.parse(word[2])));
				break;
			case "button":
				// 7 is the length of "button ", so the whole rest of the step, spaces included, is
				// the button text.
				click(step.trim().substring(7).trim());
				break;
			case "shot":
				// For example, "shot start" writes target/play/start.png.
				File file = new File("target/play/" + word[1] + ".png");
				file.getParentFile().mkdirs();
				try (FileOutputStream out = new FileOutputStream(file)) {
					screen().compress(Bitmap.CompressFormat.PNG, 100, out);
				}
				System.out.println("  shot saved: " + file);
				break;
			default:
				throw new IllegalArgumentException("unknown step: " + step);
			}
			// Lets queued work run, then reports, so each step's effects print before the next
			// step.
			idle();
			seen();
			if (shown.isEmpty()) {
				System.out.println("  the app has closed: no further steps");
				return;
			}
		}
	}

	/** Starts an activity of the manifest on top, as the phone would. */
	private void show(Intent intent) throws ClassNotFoundException {
		// Only intents with a component reach here; seen() prints the others without starting
		// anything.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		launch(Robolectric.buildActivity(type, intent));
		shown.push(controller);
	}

	@Override
	protected void seen() {
		if (ShadowToast.getLatestToast() != toast) {
			toast = ShadowToast.getLatestToast();
			System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
		}
		Dialog top = dialogShown();
		if (top != null && top != dialog) {
			System.out.println("  dialog:" + texts(top.getWindow().getDecorView()));
		}
		dialog = top;
		List<ShadowLog.LogItem> played = ShadowLog.getLogsForTag("AssetsSound");
		for (; sounds < played.size(); sounds++) {
			System.out.println("  sound: " + played.get(sounds).msg);
		}
		Intent intent;
		// Each started intent is returned once, so it is reported and launched only once.
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			System.out.println("  started: " + intent + (intent.getData() == null ? "" : " data " + intent.getData()));
			if (intent.getComponent() != null) {
				try {
					show(intent);
				} catch (ClassNotFoundException e) {
					throw new AssertionError(e);
				}
			}
		}
		// Loops so that several finishing activities are popped in one call, each time falling
		// back to the one below.
		while (!shown.isEmpty() && activity.isFinishing()) {
			System.out.println("  finished: " + activity.getClass().getSimpleName());
			shown.pop();
			if (shown.isEmpty()) {
				return;
			}
			controller = shown.peek();
			activity = controller.get();
		}
	}

	/**
	 * Collects the text of each TextView in brackets, depth first.
	 */
	private static String texts(View view) {
		if (view instanceof android.widget.TextView) {
			return " [" + ((android.widget.TextView) view).getText() + "]";
		}
		StringBuilder texts = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts.append(texts(((ViewGroup) view).getChildAt(i)));
		}
		return texts.toString();
	}
}
