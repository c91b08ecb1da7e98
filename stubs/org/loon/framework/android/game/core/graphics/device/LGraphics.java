/*
 * Stand-in for LGame's LGraphics (outside code that no registry serves here): drawing on an
 * android.graphics.Canvas with one Paint.
 */
package org.loon.framework.android.game.core.graphics.device;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import org.loon.framework.android.game.core.graphics.LFont;
import org.loon.framework.android.game.core.graphics.LImage;

public class LGraphics {

	private final Canvas canvas;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private int saved;

	public LGraphics(Canvas canvas) {
		this.canvas = canvas;
		saved = canvas.save();
	}

	/** 0xRRGGBB; the alpha set by setAlphaValue stays. */
	public void setColor(int rgb) {
		int alpha = paint.getAlpha();
		paint.setColor(rgb);
		paint.setAlpha(alpha);
	}

	/** 0 (transparent) to 255 (opaque), for images and fills alike. */
	public void setAlphaValue(int alpha) {
		paint.setAlpha(alpha);
	}

	public void setFont(LFont font) {
		paint.setTextSize(font.getSize());
	}

	public void setFont(int size) {
		paint.setTextSize(size);
	}

	public void fillRect(int x, int y, int width, int height) {
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	/** Draws at x, y; anchor 20 (top left) is the one the game uses. */
	public void drawImage(LImage img, int x, int y, int anchor) {
		canvas.drawBitmap(img.getBitmap(), x, y, paint);
	}

	/** Draws the source rectangle (sx1, sy1)-(sx2, sy2) into the destination (dx1, dy1)-(dx2, dy2). */
	public void drawImage(LImage img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2,
			int sy2) {
		canvas.drawBitmap(img.getBitmap(), new Rect(sx1, sy1, sx2, sy2), new Rect(dx1, dy1, dx2, dy2),
				paint);
	}

	/** y is the top of the text. */
	public void drawString(String text, int x, int y) {
		canvas.drawText(text, x, y - paint.getFontMetricsInt().ascent, paint);
	}

	/** Replaces the clip. */
	public void setClip(int x, int y, int width, int height) {
		canvas.restoreToCount(saved);
		saved = canvas.save();
		canvas.clipRect(x, y, x + width, y + height);
	}
}
