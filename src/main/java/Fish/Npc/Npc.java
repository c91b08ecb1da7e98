/*
 * Common contract for the fish kinds: position, size, facing, speed and state accessors, two ways
 * to initialise, a free-swimming logic() and a target-seeking logic(x, y), and painting.
 */
package Fish.Npc;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public interface Npc {
	int getW();

	int getH();

	int getX();

	void setX(int x);

	void setBoolright(boolean boolright);

	boolean isBoolright();

	int getY();

	void setY(int y);

	void setNpc_speed(int npc_speed);

	int getNpc_speed();

	int getNpc_states();

	void setNpc_states(int npc_states);

	void init(LImage[] runr, LImage[] runl, LImage[] jinengr, LImage[] jinengl,
			double bili);

	void init(LImage[] runr, LImage[] runl, LImage[] jinengr, LImage[] jinengl,
			double bili, int fish_x, int fish_y);

	void logic();

	void logic(int x, int y);

	void paint(LGraphics g);

	/**
	 * Tells the kinds apart; Npc1, Npc2 and Npc3 return 0, 1 and 2.
	 */
	public int getNpcID();
}
