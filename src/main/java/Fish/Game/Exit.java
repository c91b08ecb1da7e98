/*
 * Draws a black confirmation screen with a centered prompt and two corner labels; a press on the
 * bottom-left corner finishes the activity and one on the bottom-right returns to the menu.
 */
package Fish.Game;

import com.solnerio.bigfish2.GameMain;
import com.solnerio.bigfish2.MyActivity;
import com.solnerio.bigfish2.MyCanvas;

import org.loon.framework.android.game.core.graphics.LFont;
import org.loon.framework.android.game.core.graphics.device.LGraphics;

public class Exit extends GameMain{
	
	private LFont font;
	
	@Override
	public void init(){
		
		font=LFont.getFont(25);
	}
	
	@Override
	public void logic() {
		
	}

	@Override
	public void paint(LGraphics g) {
		g.setFont(font);
		g.setColor(0x000000);
		g.fillRect(0, 0, 800, 480);
		g.setColor(-1);
		// Starts two glyph widths left of x 400, the middle of the 800-pixel-wide fill.
		g.drawString("确认退出？", 400-font.charWidth('是')*2, 220);
		g.drawString("是", 10, 480-font.getHeight()-10);
		g.drawString("否", 800-font.charWidth('是')-10, 480-font.getHeight()-10);
		
	}

	@Override
	public void MouseDown(int x, int y) {
		// Bounds are strict, so a press at exactly x 0 or y 480 misses.
		if(x>0&&x<80&&y>400&&y<480){
			MyActivity.am.finish();
		}
		if(x>720&&x<800&&y>400&&y<480){
			MyCanvas.mc.setDisplay(MyCanvas.MENU);
		}
		
	}

	@Override
	public void MouseUp(int x, int y) {
		
		
	}

	@Override
	public void MouseMove(int x, int y) {
		
		
	}

}
