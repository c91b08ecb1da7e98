/*
 * Moves a scaled, animated fish sprite sideways across a band of rows and draws it. The
 * five-argument init sets the images, scale and speeds, then respawns the fish. After that the
 * caller alternates logic and paint: logic moves the fish and advances the frame counter, and
 * paint picks the frame from that counter. Calling init() alone respawns the fish on a new random
 * row and side.
 */
package Fish.Npc;

import Fish.Tool.ALUtil;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class NiceFish {

	/**
	 * There are frame arrays for swimming and for a second animation, one array per facing; paint
	 * indexes them by index / lookspeed.
	 */
	LImage[] runr;
	LImage[] jinengr;
	LImage[] runl;
	LImage[] jinengl;
	private int x;
	private int y;
	private int w;
	private int h;
	/**
	 * Tick counter; the frame shown is index / lookspeed, so each frame stays up for lookspeed
	 * ticks.
	 */
	private int index;
	private int npc_speed;
	private int npc_states;
	private int npcw;
	private int npch;
	private boolean boolright;
	private int lookspeed;

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getW() {
		return w;
	}

	public void setW(int w) {
		this.w = w;
	}

	public int getH() {
		return h;
	}

	public void setH(int h) {
		this.h = h;
	}

	public boolean isBoolright() {
		return boolright;
	}

	public void setBoolright(boolean boolright) {
		this.boolright = boolright;
	}

	public void init(LImage[] runr, LImage[] runl, LImage[] jinengr,
			LImage[] jinengl, double bili) {
		this.runr = runr;
		this.jinengr = jinengr;
		this.runl = runl;
		this.jinengl = jinengl;
		y = ALUtil.getRandomNumber(100, 300);

		if (y % 2 == 0) {
			x = -w;
			boolright = true;
		} else {
			x = 800;
			boolright = false;
		}
		// w and h are the drawn size, the first frame scaled by bili. npcw and npch keep the
		// unscaled size, which is the source rectangle in paint.
		w = (int) (runr[0].getWidth() * bili);
		h = (int) (runr[0].getHeight() * bili);
		lookspeed = 2;
		npc_speed = 4;

		npcw = runr[0].getWidth();
		npch = runr[0].getHeight();
		// Runs last so the spawn uses the w computed above; with y even the fish starts at x = -w,
		// just off the left edge.
		init();
	}

	// 重新初始化
	public void init() {
		y = ALUtil.getRandomNumber(100, 300);

		// The parity of the random row picks the side: y 150 starts at -w heading right, y 151
		// starts at 800 heading left.
		if (y % 2 == 0) {
			x = -w;
			boolright = true;
		} else {
			x = 800;
			boolright = false;
		}
	}

	public void logic() {
		if (boolright) {
			x += npc_speed;
		} else {
			x -= npc_speed;
		}

		index++;
		switch (npc_states) {
		case 0:
			// With 4 frames and lookspeed 2, index runs 0 to 7 and shows frames 0,0,1,1,2,2,3,3
			// before wrapping; the right-facing length is used for both facings.
			if (index > runr.length * lookspeed - 1) {
				index = 0;
			}

			break;
		case 1:
			if (index > jinengr.length * lookspeed - 1) {
				index = 0;
				// The second animation plays once, then the fish falls back to swimming.
				npc_states = 0;
			}
			break;
		}
	}

	public void paint(LGraphics g) {
		switch (npc_states) {
		case 0:
			if (boolright) {
				g.drawImage(runr[index / lookspeed], x, y, x + w, y + h, 0, 0,
						npcw, npch);
			} else {
				g.drawImage(runl[index / lookspeed], x, y, x + w, y + h, 0, 0,
						npcw, npch);
			}
			break;
		case 1:
			if (boolright) {
				g.drawImage(jinengr[index / lookspeed], x, y, x + w, y + h, 0,
						0, npcw, npch);
			} else {
				g.drawImage(jinengl[index / lookspeed], x, y, x + w, y + h, 0,
						0, npcw, npch);
			}
			break;
		}

	}

}
