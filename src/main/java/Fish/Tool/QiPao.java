/*
 * Moves a bubble up the screen while it grows: each logic call lifts it 3 pixels and adds 0.005 to
 * its scale, and paint draws it scaled and centred on (x, dy).
 */
package Fish.Tool;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/** A bubble that rises from its start and grows from its start scale. */
public class QiPao {
	private final LImage img;
	private final int x;
	private int dy;
	private double big;

	public QiPao(LImage img, int x, int y, double big) {
		this.img = img;
		this.x = x;
		this.dy = y;
		this.big = big;
	}

	public void logic() {
		dy -= 3;
		big += 0.005;
	}

	public void paint(LGraphics g) {
		int w = (int) (img.getWidth() * big);
		// The right and bottom edges add w - w/2, so odd sizes still span exactly w by h; for w =
		// 5 it draws from x-2 to x+3.
		int h = (int) (img.getHeight() * big);
		g.drawImage(img, x - w / 2, dy - h / 2, x + w - w / 2, dy + h - h / 2, 0, 0, img.getWidth(),
				img.getHeight());
	}

	public int getDy() {
		return dy;
	}

	public double getBig() {
		return big;
	}
}
