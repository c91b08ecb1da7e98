/*
 * Shows one full-screen image, loaded once in init, and switches back to the menu screen when a
 * touch is released inside a fixed box.
 */
package Fish.Game;

import com.solnerio.bigfish2.GameMain;
import com.solnerio.bigfish2.MyCanvas;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class About extends GameMain{
	
	private LImage about;
	
	@Override
	public void init(){
		
		about=LImage.createImage("/assets/about/about.png");
	}
	
	
	@Override
	public void logic() {
	}

	@Override
	public void MouseDown(int x, int y) {
	}

	@Override
	public void MouseUp(int x, int y) {

		// Bounds are inclusive: x 340 to 440, y 735 to 785.
		if(x>=340&&x<=440&&y>=735&&y<=785)//return
		{
			MyCanvas.mc.setDisplay(MyCanvas.MENU);
		}
	}

	@Override
	public void MouseMove(int x, int y) {

	}

	@Override
	public void paint(LGraphics g) {
       g.drawImage(about,0,0,20); 
		
	}

}
