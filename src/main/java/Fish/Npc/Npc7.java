/*
 * Moves a bubble sprite straight up by 2 pixels on each logic() call with no horizontal movement.
 * The five-argument init places it at random using ranges 480–500 for y and 50–650 for x. The
 * seven-argument init takes the position from the caller and derives the facing from x. Once per
 * run-animation cycle, logic() adds three QiPao objects to the static Game.vqipao collection,
 * which is shared outside this class.
 */
package Fish.Npc;

import Fish.MyGame.Game;
import Fish.Tool.ALUtil;
import Fish.Tool.QiPao;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

/**
 * 气泡
 * 
 */
public class Npc7 implements Npc {

	private int x, y;
	private int w, h;
	private int lookspeed;
	private int index;
	private int npc_speed;
	/**
	 * 0 run 1 jineng
	 */
	private int npc_states;

	private boolean boolright;
	private int npcw, npch;
	LImage[] runr;
	LImage[] runl;
	LImage[] jinengr;
	LImage[] jinengl;
	private boolean once;
	private int npc_speedy;

	@Override
	public int getW() {
		return w;
	}

	@Override
	public int getH() {
		return h;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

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

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	@Override
	public void setNpc_speed(int npc_speed) {
		this.npc_speed = npc_speed;
		lookspeed = lookspeed >> 1;
		if (lookspeed == 0) {
			lookspeed = 1;
		}
		this.index = 0;
	}

	public int getNpc_speed() {
		return npc_speed;
	}

	public int getNpc_states() {
		return npc_states;
	}

	public void setNpc_states(int npc_states) {
		this.index = 0;
		this.npc_states = npc_states;
	}

	/**
	 * 获得加在Npc
	 * 
	 * @param runr
	 * @param runl
	 * @param jinengr
	 * @param jinengl
	 * @param npcbili
	 *            角色图片比例
	 */
	@Override
	public void init(LImage[] runr, LImage[] runl, LImage[] jinengr,
			LImage[] jinengl, double npcbili) {
		this.runr = runr;
		this.jinengr = jinengr;
		this.runl = runl;
		this.jinengl = jinengl;
		w = (int) ((runr[0].getWidth()) * npcbili);
		h = (int) ((runr[0].getHeight()) * npcbili);
		lookspeed = 2;
		y = ALUtil.getRandomNumber(480, 500);
		x = ALUtil.getRandomNumber(50, 650);
		// A negative vertical speed makes y shrink each tick, so the sprite climbs. npc_speed is
		// not set here, and logic() never reads it.
		npc_speedy = -2;
		npcw = runr[0].getWidth();
		npch = runr[0].getHeight();
	}

	@Override
	public void init(LImage[] runr, LImage[] runl, LImage[] jinengr,
			LImage[] jinengl, double npcbili, int x, int y) {
		this.runr = runr;
		this.jinengr = jinengr;
		this.runl = runl;
		this.jinengl = jinengl;
		w = (int) ((runr[0].getWidth()) * npcbili);
		h = (int) ((runr[0].getHeight()) * npcbili);
		// Here each frame is held 3 ticks, one more than the 2 used by the random-position init.
		lookspeed = 3;
		this.x = x;
		this.y = y;
		if (this.x >= 800) {
			boolright = false;
		} else {
			boolright = true;
		}
		npc_speedy = -2;
		npcw = runr[0].getWidth();
		npch = runr[0].getHeight();
	}

	@Override
	public void logic() {
		y += npc_speedy;
		index++;
		// Equality fires once per cycle, on the tick before the wrap. With 5 run frames and
		// lookspeed 2, index 9 emits the bubbles and index 10 resets to 0.
		if(index==runr.length*lookspeed-1){
			// The three bubbles appear just below the sprite's horizontal centre, offset by 0, +10
			// and -15 pixels in x and 10 to 15 pixels under its bottom edge.
			Game.vqipao.add(new QiPao(Game.qipao, x + w/2, y + h+10, 0.1));
			Game.vqipao.add(new QiPao(Game.qipao, x + w/2+10, y + h+15, 0.1));
			Game.vqipao.add(new QiPao(Game.qipao, x + w/2-15, y + h+15, 0.1));
		}
		switch (npc_states) {
		case 0:
			if (index > runr.length * lookspeed - 1) {
				index = 0;
			}
			break;
		case 1:
			// State 1 plays the jineng frames once, then resets index and returns to the looping
			// run state.
			if (index > jinengr.length * lookspeed - 1) {
				index = 0;
				npc_states = 0;
			}
			break;
		}
	}

	@Override
	public void paint(LGraphics g) {
		switch (npc_states) {
		case 0:
			// The five-argument init never sets boolright, so a new bubble draws from runl unless
			// setBoolright ran first.
			if (boolright) {
				g.drawImage(runr[index / (lookspeed)], x, y, x + w, y + h, 0, 0,
						npcw, npch);
			} else {
				g.drawImage(runl[index / (lookspeed)], x, y, x + w, y + h, 0, 0,
						npcw, npch);
			}
			break;
		case 1:
			if (boolright) {
				g.drawImage(jinengr[index / (lookspeed)], x, y, x + w, y + h, 0,
						0, npcw, npch);
			} else {
				g.drawImage(jinengl[index / (lookspeed)], x, y, x + w, y + h, 0,
						0, npcw, npch);
			}
			break;
		}
	}

	@Override
	public int getNpcID() {
		return 7;
	}

	@Override
	public void logic(int x, int y) {

	}
}
