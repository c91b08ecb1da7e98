/*
 * Stand-in for LGame's Android 2D activity (outside code that no registry serves here): a small
 * working replacement on Android's own classes, with only what this game calls.
 */
package org.loon.framework.android.game;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.loon.framework.android.game.core.graphics.CanvasScreen;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/** Calls onMain() when created and shows the screen in a view that draws it through paint. */
public abstract class LGameAndroid2DActivity extends Activity {

	/** The context that LImage and AssetsSound read assets from. */
	public static Context context;

	private CanvasScreen screen;
	private int maxWidth, maxHeight;
	private boolean landscape, showFPS, showLogo;
	private int frames, fps;
	private long fpsTime;

	public abstract void onMain();

	public abstract void onGamePaused();

	public abstract void onGameResumed();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getApplicationContext();
		onMain();
	}

	public void maxScreen(int width, int height) {
		maxWidth = width;
		maxHeight = height;
	}

	public void initialization(boolean landscape) {
		this.landscape = landscape;
	}

	public void setShowFPS(boolean showFPS) {
		this.showFPS = showFPS;
	}

	public void setShowLogo(boolean showLogo) {
		this.showLogo = showLogo;
	}

	public void setScreen(CanvasScreen screen) {
		this.screen = screen;
		screen.setView(new ScreenView(this), this);
	}

	public void showScreen() {
		setContentView(screen.getView());
	}

	/** What a plain Activity answers to a key. */
	public boolean defaultKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return screen != null ? screen.onKeyDown(keyCode, event) : super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (screen != null) {
			screen.keyReleased(keyCode);
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		onGamePaused();
	}

	@Override
	protected void onResume() {
		super.onResume();
		onGameResumed();
	}

	/** Draws the screen over the view's canvas and hands touches on in view pixels. */
	private class ScreenView extends View {
		private final Paint fpsPaint = new Paint();

		ScreenView(Context context) {
			super(context);
			fpsPaint.setColor(Color.WHITE);
			fpsPaint.setTextSize(16);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			screen.paint(new LGraphics(canvas));
			if (showFPS) {
				frames++;
				long now = System.currentTimeMillis();
				if (now - fpsTime >= 1000) {
					fps = frames;
					frames = 0;
					fpsTime = now;
				}
				canvas.drawText("FPS " + fps, 5, getHeight() - 5, fpsPaint);
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				screen.pointerPressed(event.getX(), event.getY());
				break;
			case MotionEvent.ACTION_MOVE:
				screen.pointerMove(event.getX(), event.getY());
				break;
			case MotionEvent.ACTION_UP:
				screen.pointerReleased(event.getX(), event.getY());
				break;
			}
			return true;
		}
	}
}
