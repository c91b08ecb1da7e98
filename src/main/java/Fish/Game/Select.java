/*
 * Shows the level grid: every level gets a locked tile, and unlocked levels 0 to Data.this_guanka
 * get a green tile on top with their one-based number and three star slots filled from Data.stars.
 * Tapping an unlocked tile sets Data.play_guanka, shows an interstitial and switches to the game
 * screen.
 */
package Fish.Game;

import Fish.Tool.ALUtil;
import Fish.Tool.Data;
import Fish.Tool.MyImage;

import com.solnerio.bigfish2.GameMain;
import com.solnerio.bigfish2.MyActivity;
import com.solnerio.bigfish2.MyCanvas;
import com.peltatra.framework.CoreService;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.loon.framework.android.game.media.sound.AssetsSound;

public class Select extends GameMain{

	
	
	private MyImage[] lock=new MyImage[Data.stars.length];
	/**
	 * Sized from Data.this_guanka when the object is built, so init and paint must index it up to
	 * that same value.
	 */
	private MyImage[] green =new MyImage[Data.this_guanka+1];
	private LImage level_green,level_lock,level_num,level_xin1,level_xin2;
	
	@Override
	public void init(){
		
		level_green=LImage.createImage("/assets/select/level_green.png");
		level_lock=LImage.createImage("/assets/select/level_lock.png");
		level_num=LImage.createImage("/assets/select/level_num.png");
		level_xin1=LImage.createImage("/assets/select/level_xin1.png");
		level_xin2=LImage.createImage("/assets/select/level_xin2.png");
		
		for(int i=0;i<Data.stars.length;i++){
			// Five tiles per row starting at x 107, y 20, with columns spaced by the lock width
			// plus 10 and rows by the lock height; level 7 lands in column 2, row 1.
			lock[i]=new MyImage( level_lock, i%5*(level_lock.getWidth()+10)+107, i/5*level_lock.getHeight()+20);
		}
		for(int i=0;i<=Data.this_guanka;i++){
			green[i]=new MyImage(level_green, i%5*(level_lock.getWidth()+10)+107, i/5*level_lock.getHeight()+20);
		}
		
		
	}
	

	@Override
	public void logic() {

	}

	@Override
	public void paint(LGraphics g) {
		g.drawImage(MyMenu.bg, 0, 0, 20);
		for(int i=0;i<Data.stars.length;i++){
			lock[i].paint(g);
		}
		for(int i=0;i<=Data.this_guanka;i++){
			green[i].paint(g);
			g.drawImage(level_xin1, i%5*(level_lock.getWidth()+10)+119,
					i/5*level_lock.getHeight()+65, 20);
			g.drawImage(level_xin1, i%5*(level_lock.getWidth()+10)+144,
					i/5*level_lock.getHeight()+78, 20);
			g.drawImage(level_xin1, i%5*(level_lock.getWidth()+10)+170,
					i/5*level_lock.getHeight()+65, 20);
			
			// A value of 1 to 3 fills that many stars from left to right; any other value leaves
			// only the outlines.
			switch (Data.stars[i]) {
			case 1:
				g.drawImage(level_xin2, i%5*(level_lock.getWidth()+10)+119,
						i/5*level_lock.getHeight()+65, 20);
				break;
			case 2:
				g.drawImage(level_xin2, i%5*(level_lock.getWidth()+10)+119,
						i/5*level_lock.getHeight()+65, 20);
				g.drawImage(level_xin2, i%5*(level_lock.getWidth()+10)+144,
						i/5*level_lock.getHeight()+78, 20);
				break;
			case 3:
				g.drawImage(level_xin2, i%5*(level_lock.getWidth()+10)+119,
						i/5*level_lock.getHeight()+65, 20);
				g.drawImage(level_xin2, i%5*(level_lock.getWidth()+10)+144,
						i/5*level_lock.getHeight()+78, 20);
				g.drawImage(level_xin2, i%5*(level_lock.getWidth()+10)+170,
						i/5*level_lock.getHeight()+65, 20);
				break;
			}

		}
		for(int i=0;i<=Data.this_guanka;i++){
		ALUtil.drawShuZi(g, level_num, i+1,i%5*(level_lock.getWidth()+10)+145,
				i/5*level_lock.getHeight()+33);
		}
	}

	@Override
	public void MouseDown(int x, int y) {
		for(int i=0;i<=Data.this_guanka;i++){
			if(ALUtil.hitPoint( x, y, green[i].getX(), green[i].getY(), green[i].getW(), green[i].getH())){
				// Stores the zero-based index, so the tile labelled 1 sets 0.
				Data.play_guanka=i;
				
				CoreService.showInterstitial(MyActivity.am, "game_start");
				
				
				MyCanvas.mc.setDisplay(MyCanvas.GAME);
				
				if (Data.bool_sound) {
					AssetsSound as = new AssetsSound("sound/start.ogg");
					as.play();
					as.release();
				}
				// Stops at the first tile hit, so each press causes only one switch and one sound.
				break ;
			}
			
		}

	}

	@Override
	public void MouseUp(int x, int y) {
		
	}

	@Override
	public void MouseMove(int x, int y) {

	}

}
