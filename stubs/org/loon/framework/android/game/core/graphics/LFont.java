/*
 * Stand-in for LGame's LFont (outside code that no registry serves here): a text size measured
 * with Paint's metrics.
 */
package org.loon.framework.android.game.core.graphics;

import android.graphics.Paint;

public class LFont {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private LFont(int size) {
		paint.setTextSize(size);
	}

	public static LFont getFont(int size) {
		return new LFont(size);
	}

	public float getSize() {
		return paint.getTextSize();
	}

	public int charWidth(char c) {
		return (int) Math.ceil(paint.measureText(String.valueOf(c)));
	}

	public int getHeight() {
		Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
		return metrics.descent - metrics.ascent;
	}
}
