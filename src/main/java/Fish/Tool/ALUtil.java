package Fish.Tool;

import android.graphics.Bitmap;

import java.util.Random;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class ALUtil {
	private static final Random random = new Random();

	/** Whether (x, y) lies in the rectangle, edges included. */
	public static boolean hitPoint(int x, int y, int rx, int ry, int rw, int rh) {
		return x >= rx && x <= rx + rw && y >= ry && y <= ry + rh;
	}

	/** Whether the two rectangles overlap. */
	public static boolean hitRect(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}

	/** A random number from min to max - 1. */
	public static int getRandomNumber(int min, int max) {
		return min + random.nextInt(max - min);
	}

	/** The distance between the two points. */
	public static int PointLenth(int x1, int y1, int x2, int y2) {
		return (int) Math.sqrt((double) (x2 - x1) * (x2 - x1) + (double) (y2 - y1) * (y2 - y1));
	}

	/** Draws the number from a strip of ten equal digit cells 0-9, its top left at (x, y). */
	public static void drawShuZi(LGraphics g, LImage img, int number, int x, int y) {
		int w = img.getWidth() / 10;
		String s = String.valueOf(number);
		for (int i = 0; i < s.length(); i++) {
			int d = s.charAt(i) - '0';
			g.drawImage(img, x + i * w, y, x + (i + 1) * w, y + img.getHeight(), d * w, 0, (d + 1) * w,
					img.getHeight());
		}
	}

	/** Draws the number, then the text str after it. */
	public static void drawShuZiString(LGraphics g, LImage img, int number, String str, int x, int y) {
		drawShuZi(g, img, number, x, y);
		if (str.length() > 0) {
			g.drawString(str, x + String.valueOf(number).length() * img.getWidth() / 10, y);
		}
	}

	/** One frame from the alpha of the png and the colours of the jpg. */
	public static LImage creatergbImage(LImage alpha, LImage rgb) {
		int w = rgb.getWidth(), h = rgb.getHeight();
		int[] a = new int[w * h];
		int[] c = new int[w * h];
		alpha.getBitmap().getPixels(a, 0, w, 0, 0, w, h);
		rgb.getBitmap().getPixels(c, 0, w, 0, 0, w, h);
		for (int i = 0; i < c.length; i++) {
			c[i] = (a[i] & 0xff000000) | (c[i] & 0x00ffffff);
		}
		return new LImage(Bitmap.createBitmap(c, w, h, Bitmap.Config.ARGB_8888));
	}
}
