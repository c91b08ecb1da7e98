/*
 * Fish that crosses the screen at speed 5 with a vertical drift set at spawn, or steers toward a
 * point through logic(x, y). Its second animation plays once and then returns to swimming.
 * setNpc_speed also speeds up the animation by halving lookspeed. The caller initialises once,
 * then alternates logic and paint each tick.
 */
package Fish.Npc;

import Fish.Tool.ALUtil;
import Fish.Tool.JiaoDu;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class Npc3 implements Npc {

	LImage[] runr;
	LImage[] jinengr;
	LImage[] runl;
	LImage[] jinengl;
	private int x;
	private int y;
	private int w;
	private int h;
	private int index;
	private int npc_speed;
	private int npc_states;
	private int npcw;
	private int npch;
	private boolean boolright;
	private int lookspeed;
	private int npc_speedy;
	private boolean once;

	@Override
	public int getW() {
		return w;
	}

	@Override
	public int getH() {
		return h;
	}

	@Override
	public int getX() {
		return x;
	}

	@Override
	public void setX(int x) {
		this.x = x;
	}

	// the direction can only be set once
	@Override
	public void setBoolright(boolean boolright) {
		if (!once) {
			this.boolright = boolright;
			once = true;
		}
	}

	@Override
	public boolean isBoolright() {
		return boolright;
	}

	@Override
	public int getY() {
		return y;
	}

	@Override
	public void setY(int y) {
		this.y = y;
	}

	// a faster fish also animates faster
	@Override
	public void setNpc_speed(int npc_speed) {
		// Each call halves lookspeed, never below 1: 3 becomes 1 and 2 becomes 1. index is reset
		// because an old value such as 11 with 4 frames would give frame 11 at lookspeed 1.
		this.npc_speed = npc_speed;
		lookspeed >>= 1;
		if (lookspeed == 0) {
			lookspeed = 1;
		}
		index = 0;
	}

	@Override
	public int getNpc_speed() {
		return npc_speed;
	}

	@Override
	public int getNpc_states() {
		return npc_states;
	}

	@Override
	public void setNpc_states(int npc_states) {
		index = 0;
		this.npc_states = npc_states;
	}

	@Override
	public void init(LImage[] runr, LImage[] runl, LImage[] jinengr,
			LImage[] jinengl, double bili) {
		this.runr = runr;
		this.jinengr = jinengr;
		this.runl = runl;
		this.jinengl = jinengl;
		w = (int) (runr[0].getWidth() * bili);
		h = (int) (runr[0].getHeight() * bili);
		// The random-spawn init animates at lookspeed 3, while the positioned init below uses 2.
		lookspeed = 3;
		npc_speed = 5;
		y = ALUtil.getRandomNumber(0, 450);

		// Even rows spawn at -w heading right, and odd rows at 800 heading left.
		if (y % 2 == 0) {
			x = -w;
			boolright = true;
		} else {
			x = 800;
			boolright = false;
		}
		// Near the top the drift is toward larger y, and below 400 it is toward smaller y. Rows
		// from 100 to 400 keep npc_speedy at its current value, 0 on a new object.
		if (y < 100) {
			npc_speedy = ALUtil.getRandomNumber(1, 5);
		}
		if (y > 400) {
			npc_speedy = ALUtil.getRandomNumber(-4, 0);
		}

		npcw = runr[0].getWidth();
		npch = runr[0].getHeight();
	}

	@Override
	public void init(LImage[] runr, LImage[] runl, LImage[] jinengr,
			LImage[] jinengl, double bili, int fish_x, int fish_y) {
		this.runr = runr;
		this.jinengr = jinengr;
		this.runl = runl;
		this.jinengl = jinengl;
		w = (int) (runr[0].getWidth() * bili);
		h = (int) (runr[0].getHeight() * bili);
		lookspeed = 2;
		npc_speed = 5;
		this.x = fish_x;
		this.y = fish_y;
		// A start at or beyond 800 swims left; any other start swims right.
		if (fish_x >= 800) {
			this.boolright = false;
		} else {
			this.boolright = true;
		}

		npcw = runr[0].getWidth();
		npch = runr[0].getHeight();
	}

	@Override
	public void logic() {
		if (boolright) {
			x += npc_speed;
		} else {
			x -= npc_speed;
		}
		y += npc_speedy;
		
		index++;
		switch (npc_states) {
		case 0:
			// Swimming loops; with 4 frames and lookspeed 2, index runs 0 to 7.
			if (index > runr.length * lookspeed - 1) {
				index = 0;
			}
			break;
		case 1:
			if (index > jinengr.length * lookspeed - 1) {
				index = 0;
				// The second animation runs one full cycle, then the fish returns to swimming.
				npc_states = 0;
			}
			break;
		}
	}

	@Override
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
				// Draws the full npcw × npch frame scaled into the w × h box at x, y.
				g.drawImage(jinengr[index / lookspeed], x, y, x + w, y + h, 0,
						0, npcw, npch);
			} else {
				g.drawImage(jinengl[index / lookspeed], x, y, x + w, y + h, 0,
						0, npcw, npch);
			}
			break;
		}
	}

	@Override
	public int getNpcID() {
		// Identifier for this kind, returned as 2.
		return 2;
	}

	// move towards the given point
	@Override
	public void logic(int ee_x, int ee_y) {
		// Steps 2 × npc_speed pixels toward the target along the JiaoDu angle in degrees; at speed
		// 5 with a = 90 the fish moves 10 pixels toward larger x and about 0 in y.
		int jiao = 360 - JiaoDu.getJiaoDu(x, y, ee_x, ee_y);
		x -= (npc_speed * 2 * Math.sin(Math.toRadians(jiao)));
		y += (npc_speed * 2 * Math.cos(Math.toRadians(jiao)));
	}
}
