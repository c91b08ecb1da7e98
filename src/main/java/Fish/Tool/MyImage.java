/*
 * Holds an image with the fixed spot it is drawn at; the position cannot change after
 * construction, and the size always comes from the image itself.
 */
package Fish.Tool;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/** An image at a place. */
public class MyImage {
	private final LImage img;
	private final int x, y;

	/** path is under assets/, for example "menu/logo.png". */
	public MyImage(String path, int x, int y) {
		this(LImage.createImage("/assets/" + path), x, y);
	}

	public MyImage(LImage img, int x, int y) {
		this.img = img;
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	/**
	 * Width and height are read from the image on each call rather than stored.
	 */
	public int getW() {
		return img.getWidth();
	}

	public int getH() {
		return img.getHeight();
	}

	public void paint(LGraphics g) {
		g.drawImage(img, x, y, 20);
	}
}
