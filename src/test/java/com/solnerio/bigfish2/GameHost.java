package com.solnerio.bigfish2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import Fish.MyGame.Game;
import Fish.Tool.Data;

import com.peltatra.framework.SDK;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The Android host's part, as a phone plays it: starts MyActivity on an 800x480 landscape screen,
 * touches its window, presses keys, lets real time pass and draws what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public abstract class GameHost {
	protected ActivityController<? extends Activity> controller;
	protected Activity activity;

	@Before
	public void resetGame() {
		// An hour long: the shadow player doubles its events each time a looping sound wraps.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		Data.bool_music = Data.bool_sound = Data.boolguanggao = true;
		Data.bool_stop = Data.boolice = Data.boolxi = false;
		Data.as = null;
		Data.index = Data.this_guanka = Data.play_guanka = Data.SCORE = Data.fishheroup = 0;
		Data.LIFE = 3;
		Data.stars = new int[20];
		SDK.isOpened = false;
		SDK.adView = null;
	}

	/** Each start leaves MyCanvas's threads running while its activity lives: end them with the test. */
	@After
	@SuppressWarnings("removal")
	public void stopGameThreads() {
		for (Thread thread : gameThreads()) {
			thread.stop();
		}
	}

	protected static List<Thread> gameThreads() {
		List<Thread> threads = new ArrayList<>();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			for (StackTraceElement frame : thread.getStackTrace()) {
				if (frame.getClassName().startsWith(MyCanvas.class.getName())) {
					threads.add(thread);
					break;
				}
			}
		}
		return threads;
	}

	protected MyActivity start() {
		stopGameThreads();
		launch(Robolectric.buildActivity(MyActivity.class));
		return (MyActivity) activity;
	}

	protected void launch(ActivityController<? extends Activity> started) {
		controller = started.setup();
		activity = controller.get();
		idle();
	}

	protected void idle() {
		ShadowLooper.idleMainLooper();
	}

	/** The dialog that the last touch down went to; the rest of that touch goes there too. */
	private Dialog touched;

	/** Touches the screen; while a dialog shows, its window gets the touch, placed where screen() draws it. */
	protected void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		View window = activity.getWindow().getDecorView();
		if (action == MotionEvent.ACTION_DOWN) {
			touched = dialogShown();
		}
		if (touched != null) {
			window = touched.getWindow().getDecorView();
			Point origin = origin(window);
			x -= origin.x;
			y -= origin.y;
		}
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		window.dispatchTouchEvent(event);
		event.recycle();
		idle();
	}

	protected void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		idle();
	}

	/** Lets real time pass while the main thread keeps working; its clock keeps pace. */
	protected void pause(long millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			seen();
		}
	}

	/** Called as time passes; the start runner prints what happened. */
	protected void seen() {
	}

	protected void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			pause(20);
		}
	}

	/** From the menu through level select into level 1, loaded. */
	protected Game startGame() {
		start();
		tap(400, 255);
		tap(162, 75);
		Game game = (Game) screenShown();
		waitFor("loading", () -> (boolean) get(game, "boolinit"));
		return game;
	}

	protected static Object panel(Game game, String name) {
		return get(get(game, "gamemenu"), name);
	}

	protected void waitForPanel(Game game) {
		waitFor("the panel", () -> (int) panel(game, "index_bgy") == 100);
	}

	protected static MediaPlayer player() {
		return (MediaPlayer) get(Data.as, "player");
	}

	/** The game's current screen. */
	protected static GameMain screenShown() {
		return (GameMain) get(null, MyCanvas.class, "gm");
	}

	protected static Object get(Object object, String name) {
		return get(object, object.getClass(), name);
	}

	protected static Object get(Object object, Class<?> type, String name) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(object);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	protected static void set(Object object, String name, Object value) {
		try {
			Field field = object.getClass().getDeclaredField(name);
			field.setAccessible(true);
			field.set(object, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	protected static Dialog dialogShown() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** Clicks the button with that text in the dialog on top. */
	protected void click(String text) {
		View button = find(dialogShown().getWindow().getDecorView(), text);
		assertTrue("no button " + text, button != null);
		button.performClick();
		idle();
	}

	protected static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** What the screen shows, with the dialog on top in its middle. */
	protected Bitmap screen() {
		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		decor.draw(canvas);
		Dialog dialog = dialogShown();
		if (dialog != null) {
			View top = dialog.getWindow().getDecorView();
			Point origin = origin(top);
			canvas.translate(origin.x, origin.y);
			top.draw(canvas);
		}
		return bitmap;
	}

	/** Where a dialog's window sits on the screen: in its middle. */
	private Point origin(View dialogWindow) {
		View decor = activity.getWindow().getDecorView();
		return new Point((decor.getWidth() - dialogWindow.getWidth()) / 2, (decor.getHeight() - dialogWindow.getHeight()) / 2);
	}
}
