/*
 * Runs the in-game pause/result overlay and its pause button. init() loads the images, and
 * init(int) picks the panel (0 pause, 1 win, 2 game over) and parks it above the screen. While
 * Data.bool_stop is set, logic() slides the panel down to y=100, and only there does paint() draw
 * its buttons and MouseDown() act on them; other taps are checked against the pause button. State
 * shared with the rest of the game lives in static Data fields.
 */
package Fish.MyGame;

import Fish.Tool.ALUtil;
import Fish.Tool.Data;
import Fish.Tool.MyImage;
import Fish.Tool.MyRecord;
import Fish.Tool.ToastUtil;

import com.solnerio.bigfish2.GameMain;
import com.solnerio.bigfish2.MyActivity;
import com.solnerio.bigfish2.MyCanvas;
import com.peltatra.framework.SDK;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.loon.framework.android.game.media.sound.AssetsSound;

public class GameMenu extends GameMain{
	private int draw_time,index_bgy,game_index;
	
	private boolean booldraw;
	
	private LImage bg,over,win,pause;
	
	private LImage[] xing1 = new LImage[2];
	
	private MyImage stop,start,retry,play,next,menu;
	
	private MyImage[] music = new MyImage[2];
	private MyImage[] sound = new MyImage[2];
	private MyRecord mr;
	@Override
	public void init(){
		stop = new MyImage("game/gamemenu/stop.png", 735,-6);
		start = new MyImage("game/gamemenu/start.png", 735,-6);
		bg = LImage.createImage("/assets/game/gamemenu/bg.png");
		
		// next, play and retry share one position, so MouseDown() tests only play's bounds for all
		// three.
		menu = new MyImage("game/gamemenu/menu.png", 400-bg.getWidth()/2+30,bg.getHeight());
		next = new MyImage("game/gamemenu/next.png", bg.getWidth()/2+400-212,bg.getHeight());
		play = new MyImage("game/gamemenu/play.png", bg.getWidth()/2+400-212,bg.getHeight());
		retry = new MyImage("game/gamemenu/retry.png", bg.getWidth()/2+400-212,bg.getHeight());
		
		win = LImage.createImage("/assets/game/gamemenu/win.png");
		over= LImage.createImage("/assets/game/gamemenu/over.png");
		pause = LImage.createImage("/assets/game/gamemenu/pause.png");
		xing1[0] = LImage.createImage("/assets/game/gamemenu/xing1.png");
		xing1[1] = LImage.createImage("/assets/game/gamemenu/xing2.png");
		
		music[0] = new MyImage("menu/button_sound1.png", 400-bg.getWidth()/2+130,bg.getHeight()-100);
		music[1] = new MyImage("menu/button_sound2.png", 400-bg.getWidth()/2+130,bg.getHeight()-100);
		
		sound[0] = new MyImage("menu/button_music1.png", bg.getWidth()/2+400-202,bg.getHeight()-100);
		sound[1] = new MyImage("menu/button_music2.png", bg.getWidth()/2+400-202,bg.getHeight()-100);
		// init(0) prepares the pause panel, and booldraw starts a 41-tick period counted down in
		// logic().
		init(0);
		booldraw = true;
		
	}
	public void init(int index){
		
		if(index==1){
			// show an interstitial ad every third win
			if(Data.index==0){				
				SDK.popInterstitial(MyActivity.am);
			}
			Data.index++;
			if(Data.index==3)Data.index = 0;
		}
		index_bgy = -bg.getHeight();
		this.game_index = index;
	}
	
	@Override
	public void logic() {
		if(booldraw){
			draw_time++;
			if(draw_time>40){
				draw_time = 0;
				booldraw = false;
			}
		}
		if(Data.bool_stop){
			// With a 300 px panel, -300 plus 25 per tick reaches 100 after 16 ticks; the clamp
			// gives the exact 100 that paint() and MouseDown() test for.
			index_bgy+=25;
			if(index_bgy>=100)index_bgy = 100;
		}
	}

	@Override
	public void paint(LGraphics g) {
        if(Data.bool_stop){
        	start.paint(g);
        	g.drawImage(bg, 400-bg.getWidth()/2, index_bgy,20);
        	switch (game_index) {
			case 0:
				g.drawImage(pause, 400-bg.getWidth()/2+100, index_bgy+20,20);
				break;
			case 1:
				g.drawImage(win, 400-bg.getWidth()/2+40, index_bgy+20,20);
				g.drawImage(xing1[0], 255, index_bgy+85,20);
				g.drawImage(xing1[0], 355, index_bgy+85,20);
				g.drawImage(xing1[0], 455, index_bgy+85,20);
				// one filled star per remaining life
				switch (Data.LIFE) {
				case 3:
					g.drawImage(xing1[1], 455, index_bgy+85,20);
				case 2:
					g.drawImage(xing1[1], 355, index_bgy+85,20);
				case 1:
					g.drawImage(xing1[1], 255, index_bgy+85,20);
					break;
				default:
					break;
				}			
				break;
			case 2:
				g.drawImage(over, 400-bg.getWidth()/2+65, index_bgy+20,20);
				g.drawImage(xing1[0], 255, index_bgy+85,20);
				g.drawImage(xing1[0], 355, index_bgy+85,20);
				g.drawImage(xing1[0], 455, index_bgy+85,20);
				break;
			default:
				break;
			}		
        	
			if(index_bgy==100){
				menu.paint(g);
				switch (game_index) {
				case 0:
					if(Data.bool_music)music[0].paint(g);
					else music[1].paint(g);
					if(Data.bool_sound)sound[0].paint(g);
					else sound[1].paint(g);
					play.paint(g);
					break;
				case 1:
					next.paint(g);
					break;
				case 2:
					retry.paint(g);
					break;
				default:
					break;
				}
			}

        }else{
        	stop.paint(g);
        }
	}
	
	/**
	 * Expects big-endian ints: this_guanka first, then one per Data.stars slot in order. A short
	 * record raises an IOException that is only printed, leaving slots not yet read unchanged.
	 */
	public void readrecord(){
		mr = MyRecord.getInstance();
		mr.open("mygame");
		byte[] b = mr.read("mygame");
		ByteArrayInputStream bais = new ByteArrayInputStream(b);  
        DataInputStream dis = new DataInputStream(bais);  
        try {
			Data.this_guanka = dis.readInt();
			for(int i=0;i<Data.stars.length;i++){
				Data.stars[i] = dis.readInt();
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}  
        try {  
            bais.close();  
            dis.close();  
            
        } catch (IOException e) {  
            e.printStackTrace();  
        } 
        mr.close();
	}

	@Override
	public void MouseDown(int x, int y) {
		if(Data.bool_stop&&index_bgy==100){
			// Both music icons sit at one position, so music[0]'s bounds serve either state; the
			// sound toggle below works the same way.
			if(game_index==0&&ALUtil.hitPoint(x, y, music[0].getX(), music[0].getY(), music[0].getW(), music[0].getH())){
				Data.bool_music = !Data.bool_music;
				
				if (Data.bool_music) {
					ToastUtil.showMessage(MyActivity.am, "Music open");
					// Replace the current track, if any, with a fresh looping menu track.
					if (Data.as != null) {
						Data.as.release();
					}
					Data.as = new AssetsSound("sound/menu.mp3");
					Data.as.loop();
					Data.as.play();
				} else {
					// Turning music off only stops the track; it is released when music is turned
					// on again or the menu button is pressed.
					if(Data.as !=null){
						Data.as.stop();
						ToastUtil.showMessage(MyActivity.am, "Music close");
					}
				}
				if(Data.bool_sound){
					AssetsSound as = new AssetsSound("sound/enter.ogg");
					as.play();
					as.release();
				}
			}
			if(game_index==0&&ALUtil.hitPoint(x, y, sound[0].getX(), sound[0].getY(), sound[0].getW(), sound[0].getH())){
				Data.bool_sound = !Data.bool_sound;
				
				// The click sound plays only when sound has just been turned on, since the new
				// flag value is checked.
				if (Data.bool_sound) {
					ToastUtil.showMessage(MyActivity.am, "Sound open");
					AssetsSound as = new AssetsSound("sound/enter.ogg");
					as.play();
					as.release();
				} else {
					ToastUtil.showMessage(MyActivity.am, "Sound close");
				}
			}
			if (x > menu.getX()&&x < menu.getX() + menu.getW()&&y > menu.getY()&&y < menu.getY() + menu
					.getH()) {
				// Nulling Data.as after release means the music toggle finds no track to release
				// or stop.
				if(Data.as !=null){
					Data.as.stop();
					Data.as.release();
					Data.as = null;
				}
				MyCanvas.mc.setDisplay(MyCanvas.MENU);
				readrecord();
				Data.LIFE = 3;
				Data.SCORE = 0;
				Data.bool_stop = false;
				if(Data.bool_sound){
					AssetsSound as = new AssetsSound("sound/enter.ogg");
					as.play();
					as.release();
				}
			}
			boolean boolright= false;
			if (x > play
					.getX()&&x < play
					.getX() + play.getW()&&y > play
					.getY()&&y < play
					.getY() + play.getH()) {
				boolright=true;
				if(Data.bool_sound){
					AssetsSound as = new AssetsSound("sound/enter.ogg");
					as.play();
					as.release();
				}
			}
			// Win and game over both restart with 3 lives and zero score and rerun the booldraw
			// period; the pause panel only resumes.
			if(boolright){
				switch (game_index) {
				case 0:
					break;
				case 1:
					Data.LIFE = 3;
					Data.SCORE = 0;
					
					booldraw = true;
					draw_time = 0;
					break;
				case 2:
					Data.LIFE = 3;
					Data.SCORE = 0;
					
					booldraw = true;
					draw_time = 0;
					break;
				default:
					break;
				}
				Data.bool_stop = false;
				// Play resumes as the pause panel, so that BACK, which sets no index, pauses with it.
				game_index = 0;
			}
			// After any action that resumes play, the panel is parked above the screen again so
			// the next pause slides in from the top.
			if (!Data.bool_stop) 
				index_bgy = -bg.getHeight();
		}else{
			if (x > start.getX() && x < start.getX() + start.getW()
					&& y > start.getY() && y < start.getY() + start.getH()) {
				Data.bool_stop = true;
				game_index = 0;
				// The first pause initialises the ad SDK instead of showing an ad; later pauses
				// advance the shared Data.index counter.
				if(Data.boolguanggao){
					SDK.init(MyActivity.am);
					Data.boolguanggao = false;
				}else{
					if(Data.index==0){				
						SDK.popInterstitial(MyActivity.am);
					}
					Data.index++;
					if(Data.index==3)Data.index = 0;
				}
				SDK.onStop(MyActivity.am);
				if(Data.bool_sound){
					AssetsSound as = new AssetsSound("sound/enter.ogg");
					as.play();
					as.release();
				}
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
