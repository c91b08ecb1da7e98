/*
 * Game canvas. The constructor loads saved progress from the "mygame" record, opens the menu
 * screen and starts two threads: a logic loop of about 50 ms per frame and a sound every 20 s.
 * Each screen is a GameMain held in the static gm. It draws into a fixed 800x480 buffer that paint
 * stretches to Data.w x Data.h, and pointer positions are scaled back into 800x480 before being
 * forwarded. setDisplay and the logic loop lock on this canvas, and boolrepaint gates drawing and
 * input while a screen is swapped.
 */
package com.solnerio.bigfish2;

import Fish.Game.Exit;
import Fish.Game.Help;
import Fish.Game.MyMenu;
import Fish.Game.Select;
import Fish.MyGame.Game;
import Fish.Tool.Data;
import Fish.Tool.MyRecord;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import org.loon.framework.android.game.core.graphics.CanvasScreen;
import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.loon.framework.android.game.media.sound.AssetsSound;

public class MyCanvas extends CanvasScreen implements Runnable {
	public static final int MENU = 1;
	public static final int SELECT = 2;
	public static final int HELP = 3;
	public static final int ABOUT = 4;
	public static final int GAME = 5;
	public static final int EXIT = 7;
	private AudioManager mAudioManager;
	/**
	 * Starts at the current music stream volume and is then stepped by one per volume key press.
	 */
	float streamVolume;
	private static GameMain gm;
	public static MyCanvas mc;
	/**
	 * False only while setDisplay replaces gm; paint, the pointer handlers and the logic loop skip
	 * the screen while it is false.
	 */
	public static boolean boolrepaint = true;
	private MyRecord mr;
	private LImage buffer_image;
	private LGraphics gg;
	// Both loops run until dispose, when the activity is destroyed.
	private volatile boolean running = true;
	private Thread t1;

	public MyCanvas() {
		mc = this;
        
		mAudioManager = (AudioManager) MyActivity.am.getSystemService(Context.AUDIO_SERVICE);
		streamVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		
		mr = MyRecord.getInstance();
		mr.open("mygame");
		// The record holds Data.this_guanka followed by one int per Data.stars entry. A missing
		// record is created with all zeros.
		if (mr.read("mygame") == null) {
			Data.this_guanka = 0;
			mr.addInt(Data.this_guanka);
			for (int k = 0; k < Data.stars.length; k++) {
				mr.addInt(0);
			}

			mr.save("mygame");

		} else {
			byte[] b = mr.read("mygame");
			ByteArrayInputStream bais = new ByteArrayInputStream(b);
			DataInputStream dis = new DataInputStream(bais);
			try {
				Data.this_guanka = dis.readInt();
				// If the stored record is shorter than Data.stars, readInt throws EOFException,
				// which is caught, and the remaining stars keep their current values.
				for (int i = 0; i < Data.stars.length; i++)Data.stars[i] = dis.readInt();
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {
				bais.close();
				dis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		mr.close();
		
		gm = new MyMenu();
		Data.MENU_INDEX = MENU;
		
		// Screens always draw in these coordinates, whatever the device size.
		buffer_image = new LImage(800, 480);
		gg = buffer_image.getLGraphics(); 
		gm.init();
		// Runs the logic loop in run on this canvas.
		Thread t = new Thread(this);
		t.start();
         
		// 每20秒播放一次背景音效
		t1 = new Thread(new Runnable() {
			public void run() {
				// Until dispose, every 20 s it plays a sound only when sound is on and the game is not
				// stopped.
				while (running) {
					try {
						Thread.sleep(20000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					if(Data.bool_sound){
   					  if(!Data.bool_stop){
   						  AssetsSound as = new AssetsSound("sound/aaaaa.mp3");
       					  as.play();
       					  as.release();
   					  }	  
					}
				}
			}
		});
		t1.start();

	}
    
	public void paint(LGraphics g) {
		 // Clearing to colour 0 every frame means that while boolrepaint is false, a black frame
		 // is shown instead of stale pixels.
		 gg.setColor(0);
		 gg.fillRect(0, 0, 800, 480);
		 if(boolrepaint){
			 gm.paint(gg);
		 }
		 g.drawImage(buffer_image, 0, 0, Data.w, Data.h, 0, 0, buffer_image.getWidth(), buffer_image.getHeight());
	}

	@Override
	public void pointerMove(double x, double y) {
		if(boolrepaint){
		   gm.MouseMove(getMouseX(x), getMouseY(y));
		}
	}

	@Override
	public void pointerPressed(double x, double y) {
		if(boolrepaint){
		   gm.MouseDown(getMouseX(x),getMouseY(y));
		}
	}

	@Override
	public void pointerReleased(double x, double y) {
		if(boolrepaint){
		   gm.MouseUp(getMouseX(x),getMouseY(y));
		}
	}

	@Override
	public void keyPressed(int keyCode) {
           
	}

	@Override
	public void keyReleased(int keyCode) {

	}
	
	// 屏幕坐标换算为800x480的游戏坐标
	public int getMouseX(double x) {
		// x is truncated first and then scaled. With Data.w=1280, x=640.7 gives 640 * 0.625 = 400.
		// getMouseY works the same way: with Data.h=720, y=360 gives 240.
		return (int) ((int)x * (800.0F / Data.w));
	}

	public int getMouseY(double y) {
		return (int) ((int)y * (480.0F / Data.h));
	}
	
	/**
	 * Holding the lock keeps run from calling logic on a half-built screen. Only MENU, SELECT,
	 * GAME, HELP and EXIT are handled, and init runs before boolrepaint turns drawing and input
	 * back on.
	 */
	public synchronized void setDisplay(int index) {
		Data.MENU_INDEX = index;
		boolrepaint = false;
		if (gm != null) {
			gm = null;
		}
		switch (index) {
		   case MENU:
		     	gm = new MyMenu();
			    break;
		   case SELECT:
			    gm = new Select();
			    break;
		   case GAME:
			    gm = new Game();
			    break;
		    case HELP:
			    gm = new Help();
			    break;
		    case EXIT:
				gm = new Exit();
				break;
	    }
		gm.init();
		boolrepaint = true;
	}

	public void run() {
		long startTime = 0;
		long outTime = 0;
		while (running) {
			startTime = System.currentTimeMillis();
			// Holds the screen while setDisplay swaps it.
			synchronized (this) {
				if (boolrepaint) {
					gm.logic();
					repaint();
				}
			}
			outTime = System.currentTimeMillis();
			// This pads each frame to 50 ms. If logic plus repaint take 30 ms, the thread sleeps
			// 20 ms; at 50 ms or more it loops at once.
			if ((outTime - startTime) < 50) {
				try {
					Thread.sleep(50 - (outTime - startTime));
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/** Ends both loops; the 20 s one is woken to end at once. */
	public void dispose() {
		running = false;
		t1.interrupt();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean bool = true;
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			// The volume is clamped to 0..10 and applied to the music stream with the feedback
			// sound, so pressing up at 10 stays at 10.
			streamVolume--;
			if (streamVolume < 0) {
				streamVolume = 0;
			}
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					(int) streamVolume, AudioManager.FLAG_PLAY_SOUND);// 同时设置多媒体音量
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			streamVolume++;
			if (streamVolume > 10) {
				streamVolume = 10;
			}
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					(int) streamVolume, AudioManager.FLAG_PLAY_SOUND);// 同时设置多媒体音量
		} else {
			bool = super.onKeyDown(keyCode, event);
		}

		// Volume keys always return true; any other key returns the parent's result.
		return bool;
	}

}
