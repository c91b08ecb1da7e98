/*
 * Models a pickup that starts at the bottom edge (y=480) at a random x in 50..650 and rises 4 px
 * per logic() call, drawn with a six-frame effect strip beneath it whose frame logic() advances.
 */
package Fish.MyGame;

import Fish.Tool.ALUtil;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class DaoJu {
	private int x,y,index,w,h,te_w,te_h,npc_speedy,daoju_index;
	
	private LImage daoju,texiao;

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
	public int getDaoju_index() {
		return daoju_index;
	}
	public void setDaoju_index(int daoju_index) {
		this.daoju_index = daoju_index;
	}
	public DaoJu(LImage daoju, LImage texiao, int daoju_index){
		this.daoju = daoju;
		this.texiao = texiao;		
		w = daoju.getWidth();
		h = daoju.getHeight();
		te_w = texiao.getWidth()/6;
		te_h = texiao.getHeight();		
		npc_speedy =4;
		this.daoju_index = daoju_index;
		y= 480;
		x = ALUtil.getRandomNumber(50, 650);
	}
	
	public void logic(){
		index++;
		if(index>23)index = 0;
		y-=npc_speedy;
	}
	public void paint(LGraphics g){
		g.setAlphaValue(210);
		g.drawImage(daoju, x, y, 20);
		g.setAlphaValue(150);
		g.setClip(x+12, y+h, te_w, te_h);
		// index runs 0..23 and index/4 picks frame 0..5, each held four ticks; at index 13 the
		// strip shifts left by 3*te_w, so the clip window at x+12 shows only the fourth frame.
		g.drawImage(texiao, x+12-te_w*(index/4), y+h, 20);
		// Restores the full-screen clip so later drawing is not cut to the effect window.
		g.setClip(0, 0, 800, 480);
		
		g.setAlphaValue(255);
	}
}
