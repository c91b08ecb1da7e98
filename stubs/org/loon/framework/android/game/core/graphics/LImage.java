/*
 * Stand-in for LGame's LImage (outside code that no registry serves here): an image kept in an
 * android.graphics.Bitmap.
 */
package org.loon.framework.android.game.core.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.IOException;
import java.io.InputStream;

import org.loon.framework.android.game.LGameAndroid2DActivity;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class LImage {

	private final Bitmap bitmap;

	public LImage(int width, int height) {
		this(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
	}

	public LImage(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/** Reads an asset, named as "/assets/menu/bg.jpg" or "menu/bg.jpg". */
	public static LImage createImage(String path) {
		String name = path.replaceFirst("^/?assets/", "");
		try (InputStream in = LGameAndroid2DActivity.context.getAssets().open(name)) {
			return new LImage(BitmapFactory.decodeStream(in));
		} catch (IOException e) {
			throw new IllegalArgumentException("no image " + path, e);
		}
	}

	/** The region of src; transform 2 mirrors it left to right. */
	public static LImage createImage(LImage src, int x, int y, int width, int height, int transform) {
		Matrix matrix = new Matrix();
		if (transform == 2) {
			matrix.preScale(-1, 1);
		}
		return new LImage(Bitmap.createBitmap(src.bitmap, x, y, width, height, matrix, false));
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	/** Draws into this image. */
	public LGraphics getLGraphics() {
		return new LGraphics(new android.graphics.Canvas(bitmap));
	}
}
