/*
 * Runs the title screen: a fish animation swims right to left, bubbles rise from three fixed
 * points, and start, help, exit, music and sound buttons respond to touch. logic advances the
 * fish, the frame counter and the bubble list each tick, and paint draws them. MouseDown only arms
 * a button flag, plays a click and toggles the shared Data flags; MouseUp acts on the armed flags,
 * stopping and releasing the shared menu player Data.as before leaving.
 */
package Fish.Game;

import Fish.Tool.ALUtil;
import Fish.Tool.Data;
import Fish.Tool.MyImage;
import Fish.Tool.QiPao;
import Fish.Tool.ToastUtil;

import com.solnerio.bigfish2.GameMain;
import com.solnerio.bigfish2.MyActivity;
import com.solnerio.bigfish2.MyCanvas;
import com.peltatra.framework.SDK;

import java.util.Vector;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.loon.framework.android.game.media.sound.AssetsSound;

public class MyMenu extends GameMain {

	
	/**
	 * Static so the help and select screens can draw it; it stays null until init runs.
	 */
	public static LImage bg;
	private LImage qipao;
	/**
	 * Armed by a press on the matching button and cleared at the end of every release.
	 */
	private boolean boolstart, boolhelp, boolexit;
	private Vector<QiPao> vqipao;
	private MyImage start1, start2, help1, help2, exit1, exit2, logo;
	private MyImage[] music = new MyImage[2];
	/**
	 * Each pair holds the on image at index 0 and the off image at index 1; only the index-0
	 * bounds are hit-tested, since both sit at the same spot.
	 */
	private MyImage[] sound = new MyImage[2];

	// -----------------鱼的属性---------------------------
	private LImage[] fish = new LImage[10];// 鱼的图片数组
	private int fish_index;// 鱼帧的下标
	private int fishx, fishy;// 鱼的X,Y坐标
	private int shua;// 刷气泡出现的频率
	
	@Override
	public void init() {

		// vector初始化
		vqipao = new Vector<QiPao>();
		// 全部图片资源初始化
		bg = LImage.createImage("/assets/menu/bg.jpg");
		qipao = LImage.createImage("/assets/menu/qipao.png");
		logo = new MyImage("menu/logo.png", 130, 0);
		start1 = new MyImage("menu/start_1.png", 305, 230);
		start2 = new MyImage("menu/start_2.png", 305, 230);
		help1 = new MyImage("menu/help_1.png", 305, 290);
		help2 = new MyImage("menu/help_2.png", 305, 290);
		exit1 = new MyImage("menu/exit_1.png", 305, 350);
		exit2 = new MyImage("menu/exit_2.png", 305, 350);
		for (int i = 0; i < fish.length; i++) {
			fish[i] = LImage.createImage("/assets/menu/fish/fish00_01000"
					+ (i + 1) + ".png");
		}
		music[0] = new MyImage("menu/button_sound1.png", 10, 10);
		music[1] = new MyImage("menu/button_sound2.png", 10, 10);

		sound[0] = new MyImage("menu/button_music1.png",10,10+80);
		sound[1] = new MyImage("menu/button_music2.png",10,10+80);
		// --------------------------------------------------------------

		// 鱼的初始化
		// --------------------------------------------------------------

		fishy = 130;
		fishx = 900;

		// The player is created in both branches, so Data.as is non-null after init, but it loops
		// and plays only when music is on.
		if (Data.bool_music) {
			Data.as = new AssetsSound("sound/menu.mp3");
			Data.as.loop();
			Data.as.play();
		} else {
			Data.as = new AssetsSound("sound/menu.mp3");
		}
	}

	@Override
	public void logic() {
		// 鱼准备移动
		fishx -= 3;
		// Starting at 900 and moving 3 per tick, the fish reaches -153 after 351 ticks and
		// restarts off the right edge.
		if (fishx < -150) {
			fishx = 900;
		}
		shua++;
		if (shua > 100) {
			shua = 0;
		}
		// 鱼帧数图片高速运转--------------------------------------------------
		fish_index++;
		// The index runs 0 to 18 and is halved when drawing, so each of the ten frames shows for
		// two ticks; 17 gives frame 8.
		if (fish_index > 18)
			fish_index = 0;

		// //粒子的放大logic第二------------------------------------------
		try {
			for (int i = 0; i < vqipao.size(); i++) {
				vqipao.elementAt(i).logic();
				// A bubble is dropped when getDy falls below -50 or its scale, which starts at 0.2
				// here, reaches 0.42.
				if (vqipao.elementAt(i).getDy() < -50
						|| vqipao.elementAt(i).getBig() >= 0.42) {
					vqipao.removeElementAt(i);
					i--;
				}
			}
			// 粒子刷气泡----------------------------------------------------------
			if (shua % 5 == 0) {
				vqipao.add(new QiPao(qipao, 130, 360, 0.2));
				vqipao.add(new QiPao(qipao, 130, 390, 0.2));
				vqipao.add(new QiPao(qipao, 725, 300, 0.2));
			}
		} catch (Exception e) {
			// Any failure while updating drops every bubble, so the next tick starts over.
			vqipao.removeAllElements();
			
		}
	}

	@Override
	public void paint(LGraphics g) {
		
		try {
			g.drawImage(bg, 0, 0, 20);

			logo.paint(g);

			
			// All three fish draw the same frame, sized from fish[0]: two-thirds size at the
			// anchor, full size 40 left and 18 down, and half size 30 right and 15 down.
			g.drawImage(fish[fish_index / 2], fishx, fishy, 
					fishx + fish[0].getWidth()/3*2, fishy + fish[0].getHeight()/3*2, 
					0, 0, fish[0].getWidth(), fish[0].getHeight());
			g.drawImage(fish[fish_index / 2],fishx - 40, fishy + 18,
					fishx - 40 + fish[0].getWidth(), fishy + 18 + fish[0].getHeight(), 
					0, 0, fish[0].getWidth() , fish[0].getHeight() );
			g.drawImage(fish[fish_index / 2],fishx + 30, fishy + 15,
					fishx + 30 + fish[0].getWidth()/2, fishy + 15 + fish[0].getHeight()/2, 
					0, 0, fish[0].getWidth() , fish[0].getHeight());
			// 画粒子
			if (vqipao != null) {
				for (int i = 0; i < vqipao.size(); i++) {
					vqipao.elementAt(i).paint(g);
				}
			}

			start1.paint(g);
			help1.paint(g);
			exit1.paint(g);
			if (boolstart) {
				start2.paint(g);
			}
			if (boolhelp) {
				help2.paint(g);
			}
		
			if (boolexit) {
				exit2.paint(g);
			}
			if (Data.bool_music) {
				music[0].paint(g);
			} else {
				music[1].paint(g);
			}
			if (Data.bool_sound) {
				sound[0].paint(g);
			} else {
				sound[1].paint(g);
			}
			

		}catch(Exception e){}
	}

	@Override
	public void MouseDown(int x, int y) {

		// The checks are independent rather than chained, so one press is tested against every
		// button.
		if (ALUtil.hitPoint(x, y, start1.getX(), start1.getY(), start1.getW(),
				start1.getH())) {
			if (Data.bool_sound) {
				AssetsSound as = new AssetsSound("sound/enter.ogg");
				as.play();
				as.release();
			}
			boolstart = true;
		}

		if (ALUtil.hitPoint(x, y, help1.getX(), help1.getY(), help1.getW(),
				help1.getH())) {
			if (Data.bool_sound) {
				AssetsSound as = new AssetsSound("sound/enter.ogg");
				as.play();
				as.release();
			}
			boolhelp = true;
		}

		if (ALUtil.hitPoint(x, y, exit1.getX(), exit1.getY(), exit1.getW(),
				exit1.getH())) {
			if (Data.bool_sound) {
				AssetsSound as = new AssetsSound("sound/enter.ogg");
				as.play();
				as.release();
			}
			boolexit = true;
		}
		if (ALUtil.hitPoint(x, y, music[0].getX(), music[0].getY(),
				music[0].getW(), music[0].getH())) {
			// Turning music on builds a fresh looping player; turning it off only stops the
			// existing one, and that toast shows only if a player exists.
			Data.bool_music = !Data.bool_music;
			if (Data.bool_music) {
				ToastUtil.showMessage(MyActivity.am, "Music open");
				// The old player, gone after an exit that was cancelled, is released and replaced
				// rather than resumed.
				if (Data.as != null) {
					Data.as.release();
				}
				Data.as = new AssetsSound("sound/menu.mp3");
				Data.as.loop();
				Data.as.play();

			} else {
				if (Data.as != null) {
					Data.as.stop();
					ToastUtil.showMessage(MyActivity.am, "Music close");

				}
			}
			if (Data.bool_sound) {
				AssetsSound as = new AssetsSound("sound/enter.ogg");
				as.play();
				as.release();
			}

		}

		if (ALUtil.hitPoint(x, y, sound[0].getX(), sound[0].getY(),
				sound[0].getW(), sound[0].getH())) {
			Data.bool_sound = !Data.bool_sound;
			// The click sounds only when sound is being switched on, because bool_sound is read
			// after the flip.
			if (Data.bool_sound) {
				ToastUtil.showMessage(MyActivity.am, "Sound open");
				AssetsSound as = new AssetsSound("sound/enter.ogg");
				as.play();
				as.release();
			} else {
				ToastUtil.showMessage(MyActivity.am, "Sound close");
			}

		}

	}

	@Override
	public void MouseUp(int x, int y) {
		// The action runs on release wherever the finger lifts, as long as the press armed it; the
		// menu player is stopped, released and nulled so the next screen starts without it.
		if (boolstart) {
			if (Data.as != null) {
				Data.as.stop();
				Data.as.release();
				Data.as = null;
			}
			MyCanvas.mc.setDisplay(MyCanvas.SELECT);
		}
		if (boolhelp) {
			if (Data.as != null) {
				Data.as.stop();
				Data.as.release();
				Data.as = null;
			}
			MyCanvas.mc.setDisplay(MyCanvas.HELP);
		}
		if (boolexit) {
			if (Data.as != null) {
				Data.as.stop();
				Data.as.release();
				Data.as=null;
			}
			SDK.exit(MyActivity.am);
		}

		boolstart = false;
		boolhelp = false;
		boolexit = false;
	}

	@Override
	public void MouseMove(int x, int y) {

	}

}
