/*
 * Stand-in for LGame's CanvasScreen (outside code that no registry serves here): the screen an
 * LGameAndroid2DActivity shows, drawn by paint and fed touches and keys.
 */
package org.loon.framework.android.game.core.graphics;

import android.view.KeyEvent;
import android.view.View;

import org.loon.framework.android.game.LGameAndroid2DActivity;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public abstract class CanvasScreen {

	private View view;
	private LGameAndroid2DActivity activity;

	public void setView(View view, LGameAndroid2DActivity activity) {
		this.view = view;
		this.activity = activity;
	}

	public View getView() {
		return view;
	}

	/** Redraws the screen; callable from any thread. */
	public void repaint() {
		if (view != null) {
			view.postInvalidate();
		}
	}

	public abstract void paint(LGraphics g);

	public abstract void pointerPressed(double x, double y);

	public abstract void pointerMove(double x, double y);

	public abstract void pointerReleased(double x, double y);

	public abstract void keyPressed(int keyCode);

	public abstract void keyReleased(int keyCode);

	/** Hands the key to keyPressed and answers as a plain Activity would. */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		keyPressed(keyCode);
		return activity != null && activity.defaultKeyDown(keyCode, event);
	}
}
