/*
 * Hosts the game. onMain stores the display size in Data as landscape width and height, installs
 * MyCanvas as the screen and starts the ad SDK. The lifecycle callbacks pause and resume the menu
 * music, the shared Data.bool_stop flag, and the analytics and SDK sessions. On the game screen
 * the back key is taken over to pause play and show ads, and onDestroy stops the canvas threads.
 */
package com.solnerio.bigfish2;

import Fish.Tool.Data;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.umeng.analytics.MobclickAgent;
import com.peltatra.framework.CoreService;
import com.peltatra.framework.SDK;

import org.loon.framework.android.game.LGameAndroid2DActivity;
import org.loon.framework.android.game.media.sound.AssetsSound;

public class MyActivity 
extends LGameAndroid2DActivity
{   
	
	public static MyActivity am;
	LinearLayout layout;
	Window window;

	@Override
	public void onMain() {
	
		window = getWindow();
		layout = new LinearLayout(this);
		// Must be set before MyCanvas is built below, because its constructor reads MyActivity.am
		// for the audio service.
		am=this;
	    getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD);
	    
	    // The larger side always becomes the width and the smaller the height, so a 720x1280
	    // portrait report gives w=1280 and h=720. MyCanvas scales its 800x480 buffer and touch
	    // input by these values.
	    Data.w = Math.max(getWindowManager().getDefaultDisplay().getWidth(),
		          getWindowManager().getDefaultDisplay().getHeight());
	    Data.h = Math.min(getWindowManager().getDefaultDisplay().getWidth(),
		          getWindowManager().getDefaultDisplay().getHeight());
	     // 显示的分辨率
	     maxScreen(Data.w, Data.h);
	     initialization(true);
	     setShowFPS(true);
	     setScreen(new MyCanvas());
	     setShowLogo(false);
	     this.showScreen();
	     SDK.onCreate(this);
	     SDK.adRequest(MyActivity.this, CoreService.LEFT_BOTTOM);
	     SDK.showFullScreen(this);
	}
	
	/**
	 * Builds a new layout with the given gravity that holds a banner for publisherId, starts
	 * loading it and lays it over the existing content. The layout and window fields are replaced
	 * on each call.
	 */
	public void adRequest(Activity activity, int position, String publisherId) {
		layout = new LinearLayout(this);
		window = getWindow();
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		layout.setGravity(position);

		AdView adView = new AdView(activity, AdSize.BANNER, publisherId);
		layout.addView(adView);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);

		window.addContentView(layout, params);
	}
	
	// 游戏停止中的操作
	@Override
	public void onGamePaused() {
		
		if(Data.bool_music && Data.as!=null)
		{
		    Data.as.stop();
		}
		Data.bool_stop = true;
        MobclickAgent.onPause(this);
        SDK.onPause(this);
	}
     // 游戏恢复中的操作
	@Override
	public void onGameResumed() {
		
		// Whenever music is on, every resume releases the menu track, rebuilds it from the asset
		// and loops it, whichever screen is showing.
		if(Data.bool_music && Data.as!=null)
		{
		    Data.as.release();
		    Data.as = new AssetsSound("sound/menu.mp3");
	        Data.as.loop();
	        Data.as.play();
		}
		
		// Play restarts only off the game screen; inside a level, the pause set by onGamePaused
		// stays set here.
		if(MyCanvas.GAME!=Data.MENU_INDEX)Data.bool_stop = false;
		MobclickAgent.onResume(this);
		SDK.onResume(this);
	}
    
	// 按键处理
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		boolean result = false; 
		if (keyCode == KeyEvent.KEYCODE_BACK)  //拦截返回键,游戏中暂停并弹出广告
		{    
			// This applies only on the game screen. It pauses play and then either runs SDK.init
			// once while Data.boolguanggao is set, or counts presses with Data.index cycling 0, 1,
			// 2, so an interstitial shows on the first of every three presses.
			if(Data.MENU_INDEX == MyCanvas.GAME){
				Data.bool_stop = true;
				SDK.onStop(this);
				if(Data.boolguanggao){
					SDK.init(this);
					Data.boolguanggao = false;
				}else{
					// 每三次返回键弹出一次插屏广告
					if (Data.index == 0) {
					    SDK.popInterstitial(am);
					}
					Data.index++;
					if (Data.index == 3) {
					    Data.index = 0;
					}
				}
			}
		}else {
			// 其他按键交给父类处理
			result = super.onKeyDown(keyCode, event);
		}   
		// super.onKeyDown is never called for the back key, on any screen.
		return result;
	}       
	
	protected void onStart() {
		super.onStart();
		SDK.onStart(this);
		
	}

	protected void onStop() {
		super.onStop();
		SDK.onStop(this);
	}
	
	protected void onDestroy() {
		super.onDestroy();
		// Stops the canvas logic and sound threads before the SDK is torn down.
		MyCanvas.mc.dispose();
		SDK.onDestroy(this);
	}
}
