/*
 * Fish that swims in straight runs and, at the end of each swim cycle, re-rolls its speeds and
 * sometimes turns around; logic(x, y) instead steers it toward a target point. Either init fixes
 * the images, scale and start position. The caller then calls one logic variant per tick and paint
 * to draw. State 0 swims and state 1 loops the second animation.
 */
package Fish.Npc;

import Fish.Tool.ALUtil;
import Fish.Tool.Data;
import Fish.Tool.JiaoDu;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class Npc1 implements Npc {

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
		// The once flag is never cleared, and neither init touches it; only the first call here
		// has an effect, but init can still assign the facing directly.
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

	@Override
	public void setNpc_speed(int npc_speed) {
		this.npc_speed = npc_speed;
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
		// Resetting index keeps index / lookspeed inside the new state's frame array, whose length
		// can differ from the old one.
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
		lookspeed = 3;
		npc_speed = 4;
		// A random row; below, even rows spawn at -w heading right and odd rows at 800 heading
		// left.
		y = ALUtil.getRandomNumber(0, 450);

		if (y % 2 == 0) {
			x = -w;
			boolright = true;
		} else {
			x = 800;
			boolright = false;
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
		lookspeed = 3;
		// Integer division makes speed grow with Data.this_guanka in steps of six: 0 to 5 gives 4,
		// 6 to 11 gives 5, 13 gives 6.
		npc_speed = Data.this_guanka / 6 + 4;
		this.x = fish_x;
		this.y = fish_y;
		// A start at or beyond 800 swims left; any smaller x swims right.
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
		// npc_speedy is 0 until the first cycle ends, so the fish first moves only sideways.
		y += npc_speedy;
		index++;
		switch (npc_states) {
		case 0:
			if (index > runr.length * lookspeed - 1) {
				index = 0;
				// At each cycle end both speeds are re-rolled from ALUtil's ranges. A horizontal
				// roll of exactly 2 also reverses the facing.
				npc_speedy = ALUtil.getRandomNumber(-2, 3);
				npc_speed = ALUtil.getRandomNumber(1, 5);
				if (npc_speed == 2) {
					boolright = !boolright;
				}

			}
			break;
		case 1:
			// Unlike swimming, this state loops until setNpc_states changes it.
			if (index > jinengr.length * lookspeed - 1) {
				index = 0;
			}
			break;
		}
	}

	// move towards the given point
	@Override
	public void logic(int ee_x, int ee_y) {
		// a is the JiaoDu angle in degrees toward the target shifted 30 pixels left. Because
		// sin(360-a) = -sin a and cos(360-a) = cos a, the step is x += 2·speed·sin a and y +=
		// 2·speed·cos a, a move of 2 × npc_speed, e.g. 8 pixels at speed 4. The int compound
		// assignment truncates the result.
		int jiao = 360 - JiaoDu.getJiaoDu(x, y, ee_x - 30, ee_y);
		x -= (npc_speed * 2 * Math.sin(Math.toRadians(jiao)));
		y += (npc_speed * 2 * Math.cos(Math.toRadians(jiao)));
	}

	@Override
	public void paint(LGraphics g) {
		switch (npc_states) {
		case 0:
			if (boolright) {
				// Scales the whole npcw × npch frame into the w × h box at x, y.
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

	@Override
	public int getNpcID() {
		return 0;
	}

}
