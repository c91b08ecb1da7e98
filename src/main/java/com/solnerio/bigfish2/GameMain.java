/*
 * Screen contract: MyCanvas calls init once per screen, then logic and paint each frame, and
 * forwards pointer events in 800x480 coordinates.
 */
package com.solnerio.bigfish2;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

public abstract class GameMain {

	public abstract void init();

	public abstract void logic();

	public abstract void paint(LGraphics g);

	public abstract void MouseDown(int x, int y);

	public abstract void MouseMove(int x, int y);

	public abstract void MouseUp(int x, int y);

}
