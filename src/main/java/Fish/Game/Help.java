/*
 * Shows the help panel over the shared menu background MyMenu.bg, which MyMenu.init must have
 * loaded first. A press on the back button sets a flag, swaps to the pressed image and plays a
 * click if sound is on; the release that follows then returns to the menu.
 */
package Fish.Game;

import Fish.Tool.Data;

import com.solnerio.bigfish2.GameMain;
import com.solnerio.bigfish2.MyCanvas;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.loon.framework.android.game.media.sound.AssetsSound;

public class Help extends GameMain{
	
	private LImage help;
	private boolean boolback;
	/**
	 * Index 0 is the normal back button and index 1 the pressed one, both drawn at the same spot.
	 */
	private LImage[] back=new LImage[2];
	
	@Override
	public void init() {
		
		help=LImage.createImage("/assets/help/helpkuang.png");
		
		
		for(int i=0;i<back.length;i++){
			back[i]=LImage.createImage("/assets/help/back"+(i+1)+".png");
		}
		
		
	}

	@Override
	public void logic() {
	}
 
	@Override
	public void paint(LGraphics g) {
		g.drawImage(MyMenu.bg, 0, 0, 20);
		g.drawImage(help, 151, 65, 20);
		
		if(boolback){
			g.drawImage(back[1],305,330, 20);
		}
		else{
			g.drawImage(back[0],305,330, 20);
		}
	}

	@Override
	public void MouseDown(int x, int y) {
		
		// The hit box runs the image's width from x 305, but uses a fixed height from y 330 to
		// 400.
		if(x>=305&&
				x<=back[0].getWidth()+305&&
				y>=330&&
				y<=400){
			boolback=true;
			
			if (Data.bool_sound) {
				AssetsSound as = new AssetsSound("sound/start.ogg");
				as.play();
				as.release();
			}

		}
	}

	@Override
	public void MouseUp(int x, int y) {
		if(boolback){
			MyCanvas.mc.setDisplay(MyCanvas.MENU);
		}
	}

	@Override
	public void MouseMove(int x, int y) {

	}

}
