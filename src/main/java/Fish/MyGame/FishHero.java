/*
 * Drives the player fish: it loads left-facing swim, eat and stun frames, scales them by bili and
 * steers the fish toward a touch target. Each tick, logic() either loops the stun frames for 41
 * ticks, or fades alp up toward 255 (ending invulnerability), moves through changexy() once a
 * target is set and advances the swim or eat frames. paint() picks the frame set from facing, stun
 * and fish_states, with (fishx, fishy) as the bottom centre. Step direction comes from the shared
 * Data.speedx and Data.speedy values.
 */
package Fish.MyGame;

import Fish.Tool.Data;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.loon.framework.android.game.media.sound.AssetsSound;

public class FishHero {
	/**
	 * w, h and h_yun are unscaled source sizes used as the source rectangle in paint(); fishw,
	 * fishh and fishh_yun are the scaled on-screen sizes; fishendx/fishendy hold the current move
	 * target.
	 */
	private int fish1_index,alp,w,h,fishw,fishh,h_yun,fishh_yun,heroID,fish_index,fishx,fishy,fishendx,fishendy,fish_states,fish_speed,yun_time;
	private double bili;
	
	private LImage[] imgfishr = new LImage[10];
	private LImage[] imgfishl = new LImage[10];
	private LImage[] imgfishreat = new LImage[3];
	private LImage[] imgfishleat = new LImage[3];
	private LImage[] imgfish1r = new LImage[3];
	private LImage[] imgfish1l = new LImage[3];
	private boolean boolleft,boolwudi,boolyun,enter;
	
	
	public int getHeroID() {
		return heroID;
	}
	/**
	 * IDs 1 to 3 scale by bili, bili+0.15 and bili+0.3, so with bili 0.5 a 100 px frame draws 50,
	 * 65 or 80 px wide; any other ID keeps the previous sizes.
	 */
	public void setHeroID(int heroID) {
		this.heroID = heroID;
		switch (heroID) {
		case 1:
			fishw = (int)(imgfishr[0].getWidth()*bili);
			fishh = (int)(imgfishr[0].getHeight()*bili);
			fishh_yun = (int)(imgfish1l[0].getHeight()*bili);
			break;
		case 2:	
			fishw = (int)(imgfishr[0].getWidth()*(bili+0.15));
			fishh = (int)(imgfishr[0].getHeight()*(bili+0.15));
			fishh_yun = (int)(imgfish1l[0].getHeight()*(bili+0.15));
			break;
		case 3:
			fishw = (int)(imgfishr[0].getWidth()*(bili+0.3));
			fishh = (int)(imgfishr[0].getHeight()*(bili+0.3));
			fishh_yun = (int)(imgfish1l[0].getHeight()*(bili+0.3));
			break;
		default:
			break;
		}
	}
	public int getFishw() {
		return fishw;
	}
	public void setFishw(int fishw) {
		this.fishw = fishw;
	}
	public int getFishh() {
		return fishh;
	}
	public void setFishh(int fishh) {
		this.fishh = fishh;
	}
	public boolean isEnter() {
		return enter;
	}
	public void setEnter(boolean enter) {
		this.enter = enter;
	}
	public int getFishx() {
		return fishx;
	}
	public void setFishx(int fishx) {
		this.fishx = fishx;
	}
	public int getFishy() {
		return fishy;
	}
	public void setFishy(int fishy) {
		this.fishy = fishy;
	}
	public boolean isBoolyun() {
		return boolyun;
	}
	/**
	 * Whatever the flag value, this plays the hit sound when enabled, pins the target to the
	 * current spot and cancels movement, so the fish stays put through the stun.
	 */
	public void setBoolyun(boolean boolyun) {
		if(Data.bool_sound){
			AssetsSound as = new AssetsSound("sound/hitme.ogg");
			as.play();
			as.release();
		}
		this.fishendx = this.fishx;
		this.fishendy = this.fishy;
		this.enter= false;
		this.boolyun = boolyun;
		this.yun_time = 0;
	}
	public boolean isBoolwudi() {
		return boolwudi;
	}
	public void setBoolwudi(boolean boolwudi) {
		this.boolwudi = boolwudi;
	}

	public FishHero(double bili){
		// right-facing frames are horizontal mirrors (transform 2) of the left-facing ones
		for(int i=0; i<imgfishr.length; i++){
			imgfishl[i] = LImage.createImage("/assets/game/fishhero/nzhu_1000"+(i+1)+".png");
			imgfishr[i] = LImage.createImage(imgfishl[i], 0, 0, imgfishl[i].getWidth(), imgfishl[i].getHeight(), 2);
		}
		for(int i=0; i<imgfishleat.length; i++){
			imgfishleat[i] = LImage.createImage("/assets/game/fishhero/nzhu_1001"+(i+1)+".png");
			imgfishreat[i] = LImage.createImage(imgfishleat[i], 0, 0, imgfishleat[i].getWidth(), imgfishleat[i].getHeight(), 2);
		}
		for(int i=0; i<imgfish1r.length; i++){
			imgfish1l[i] = LImage.createImage("/assets/game/fishhero/l"+(i+1)+".png");
			imgfish1r[i] = LImage.createImage(imgfish1l[i], 0, 0, imgfish1l[i].getWidth(), imgfish1l[i].getHeight(), 2);
		}
		System.gc();
		fishx = 400;
		fishy = 240;
		alp = 150;
		boolwudi = true;
		this.bili = bili;
		w = imgfishr[0].getWidth();
		h = imgfishr[0].getHeight();
		fishw = (int)(imgfishr[0].getWidth()*bili);
		fishh = (int)(imgfishr[0].getHeight()*bili);
		h_yun = imgfish1l[0].getHeight();
		fishh_yun = (int)(imgfish1l[0].getHeight()*bili);
		
		heroID = 1;
		fish_speed = Data.play_guanka/4+15;
	}
	public int getFish_states() {
		return fish_states;
	}
	public void setFish_states(int fish_states) {
		this.fish_index = 0;
		this.fish_states = fish_states;
	}
	public int getFish_speed() {
		return fish_speed;
	}
	public void setFish_speed(int fish_speed) {
		this.fish_speed = fish_speed;
	}
	public double getBili() {
		return bili;
	}
	public void setBili(double bili) {
		this.bili = bili;
	}
	public boolean isBoolleft() {
		return boolleft;
	}
	public void setBoolleft(boolean boolleft) {
		this.boolleft = boolleft;
	}
	/**
	 * Respawns with alp 60, below the constructor's 150: the fade then lasts 98 ticks, and
	 * movement stays blocked for the first 46 because changexy() needs alp above 150.
	 */
	public void init(){
		fishx = 400;
		fishy = 240;
		alp = 60;
		boolwudi = true;
		boolyun = false;
		enter = false;
		fish_speed = Data.play_guanka/4+15;
	}
	
	public void logic(){
		if(boolyun){
			// fish1_index runs 0..5 and is halved in paint(), so each of the three stun frames
			// shows for two ticks.
			fish1_index++;
			if(fish1_index>imgfish1r.length*2-1)fish1_index = 0;
			yun_time++;
			// The stun ends on the 41st tick; re-pinning the target keeps the fish from resuming
			// an older move.
			if(yun_time>40){
				yun_time= 0;
				boolyun = false;
				fishendx = fishx;
				fishendy = fishy;
				enter = false;
			}
		}else{
			fish_index++;	
			if(alp != 255){
				alp+=2;
				if(alp>=255){
					alp= 255;
					boolwudi = false;
				}
			}
			
			if(enter){
				if(alp>150){
					changexy();
				}			
			}
			if(fish_states==0){
				// Swim frames loop 0..19 (ten frames, two ticks each); the eat animation plays its
				// three frames once, then falls back to swimming.
				if(fish_index>imgfishr.length*2-1)fish_index = 0;
			}else{
				if(fish_index>imgfishleat.length*2-1){
					fish_index = 0;
					fish_states = 0;
				}
			}
		}
	}
	
	public void paint(LGraphics g){
		// While invulnerable and fading, the fish is hidden below alp 150 and drawn at alpha 145
		// after that; alpha is reset to 255 at the end in the same alp != 255 case.
		if(boolwudi && alp!=255){
			if(alp>=150)g.setAlphaValue(145);
			else g.setAlphaValue(0);
		}
		if(boolleft){
			if(boolyun){
				// The destination spans fishx±fishw/2 and ends at fishy, and the whole source
				// image is scaled into it.
				g.drawImage(imgfish1l[fish1_index/2], (fishx-(fishw>>1)), (fishy-fishh_yun), (fishx+(fishw>>1)), fishy, 0, 0, w, h_yun);
			}else{
				if(fish_states == 0)g.drawImage(imgfishl[fish_index/2], (fishx-(fishw>>1)), (fishy-fishh), (fishx+(fishw>>1)), fishy, 0, 0, w, h);
				else g.drawImage(imgfishleat[fish_index/2], (fishx-(fishw>>1)), (fishy-fishh), (fishx+(fishw>>1)), fishy, 0, 0, w, h);
			}
		}else{
			if(boolyun){
				g.drawImage(imgfish1r[fish1_index/2], (fishx-(fishw>>1)), (fishy-fishh_yun), (fishx+(fishw>>1)), fishy, 0, 0, w, h_yun);
			}else{
				if(fish_states == 0)g.drawImage(imgfishr[fish_index/2], (fishx-(fishw>>1)), (fishy-fishh), (fishx+(fishw>>1)), fishy, 0, 0, w, h);
				else g.drawImage(imgfishreat[fish_index/2], (fishx-(fishw>>1)), (fishy-fishh), (fishx+(fishw>>1)), fishy, 0, 0, w, h);
			}
		}
		if(alp != 255)g.setAlphaValue(255);
	}
	public int getAlp() {
		return alp;
	}
	public void setAlp(int alp) {
		this.alp = alp;
	}
	public void setheroxy(int x,int y){
		// A 5 px dead zone on each axis: with the fish at (400,240), a touch at (403,238) starts
		// no move.
		if(y>fishy+5||y<fishy-5||x>fishx+5||x<fishx-5){
			enter = true;
			this.fishendx = x;
			this.fishendy = y;
		}
	}
	public void changexy(){
		if(fishx<(fishendx-2))boolleft = false;
		else if(fishx>fishendx+2)boolleft = true;
		// Each step is (fish_speed + Data.fishheroup) times the shared direction factors,
		// subtracted on x and added on y; the clamps then keep the body within 0..800 and its top
		// on screen, and the 480 bottom limit is applied only after the arrival test.
		fishx-=((fish_speed+Data.fishheroup)*Data.speedx);
		fishy+=((fish_speed+Data.fishheroup)*Data.speedy);
		if(fishx>800-(fishw>>1))fishx = 800-(fishw>>1);
		if(fishx<fishw/2)fishx = fishw/2;
		if(fishy<fishh)fishy = fishh;
		// Arrival tests, within 10 px, the axis the move runs most along; a target above the
		// highest point the fish reaches counts as reached there.
		if(Math.abs(Data.speedx)>=Math.abs(Data.speedy)?fishx<=fishendx+10&&fishx>=fishendx-10
				:fishy<=Math.max(fishendy,fishh)+10&&fishy>=fishendy-10){
			fishendx = fishx;
			fishendy = fishy;
			enter = false;
		}
		if(fishy>480)fishy = 480;
		
	}
}
