/*
 * Runs one playable stage of a fish-eating game. init loads the loading-screen images and the
 * menu. Until boolinit is set, each logic call loads one of seven image batches through initimg.
 * After that, logic spawns NPC fish and pickups on the shua counter, moves them, and resolves
 * collisions with the hero. npchitlogic compares NPC ids with the hero id to decide eat, stun or
 * death, and builds eat_fish_count, which raises the hero id and then either ends the stage
 * through winlogic or starts a top_win bonus round handled by nicefishhitlogic. paint draws what
 * logic prepared; the touch handlers steer the hero from short-lived threads, and much of the
 * state lives in static Data fields.
 */
package Fish.MyGame;

import Fish.Game.MyMenu;
import Fish.Npc.NiceFish;
import Fish.Npc.Npc;
import Fish.Npc.Npc1;
import Fish.Npc.Npc2;
import Fish.Npc.Npc3;
import Fish.Npc.Npc4;
import Fish.Npc.Npc5;
import Fish.Npc.Npc6;
import Fish.Npc.Npc7;
import Fish.Npc.Npc8;
import Fish.Tool.ALUtil;
import Fish.Tool.Data;
import Fish.Tool.JiaoDu;
import Fish.Tool.MyRecord;
import Fish.Tool.QiPao;

import com.solnerio.bigfish2.GameMain;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import org.loon.framework.android.game.core.graphics.LImage;
import org.loon.framework.android.game.core.graphics.device.LGraphics;
import org.loon.framework.android.game.media.sound.AssetsSound;

public class Game extends GameMain {

	private LImage loading;
	private LImage dian;
	/**
	 * Number of finished image batches, 0 to 7. initimg advances it, logic sets boolinit once it
	 * reaches 7, and paint draws one loading dot per finished batch.
	 */
	private int loading_index;
	/**
	 * False while loading. logic, paint and the touch threads all switch between the loading path
	 * and the game path on this flag.
	 */
	private boolean boolinit;
	private GameMenu gamemenu;
	private LImage jindutiao;
	private LImage youxiding;
	private LImage linjiedian;
	public static LImage zi,qipao;
	private LImage zi1;
	private LImage xiangl, xiangr, levelup;
	// 鱼
	private LImage[] fishl1 = new LImage[10];
	/**
	 * Each r array is built from the matching l frame through createImage with transform 2, so an
	 * l array must be filled before its r array.
	 */
	private LImage[] fishr1 = new LImage[10];
	private LImage[] fishl2 = new LImage[10];
	private LImage[] fishr2 = new LImage[10];
	private LImage[] fishl3 = new LImage[10];
	private LImage[] fishr3 = new LImage[10];
	private LImage[] fishleat3 = new LImage[3];
	private LImage[] fishreat3 = new LImage[3];
	private LImage[] fishl4 = new LImage[10];
	private LImage[] fishr4 = new LImage[10];
	private LImage[] fishl5 = new LImage[10];
	private LImage[] fishr5 = new LImage[10];
	private LImage[] fishleat5 = new LImage[3];
	private LImage[] fishreat5 = new LImage[3];
	private LImage[] fishl6 = new LImage[10];
	private LImage[] fishr6 = new LImage[10];
	private LImage[] fishleat6 = new LImage[3];
	private LImage[] fishreat6 = new LImage[3];
	private LImage[] fish7 = new LImage[10];
	private LImage[] fishl8 = new LImage[10];
	private LImage[] fishr8 = new LImage[10];
	private LImage[] fishleat8 = new LImage[3];
	private LImage[] fishreat8 = new LImage[3];
	/**
	 * The jpg and png frames are merged by ALUtil.creatergbImage into fishl9. Both source arrays
	 * are set to null once batch 6 is done.
	 */
	private LImage[] fishl9rgb = new LImage[20];
	private LImage[] fishl9alp = new LImage[20];
	private LImage[] fishl9 = new LImage[20];
	private LImage[] fishr9 = new LImage[20];
	private FishHero fishhero;
	private Vector<Npc> vnpc;
	private NiceFish nicefish;
	/**
	 * Spawn clock. It wraps from 1001 to 0, and each spawn rule fires when shua modulo its period
	 * is 0. A pickup resets it to 0, which also fires every rule whose period divides 0.
	 */
	private int shua;
	/**
	 * Set by a hit test and cleared only inside the getAlp() >= 150 branch, so a hit found while
	 * alpha is lower stays set for the next NPC checked.
	 */
	private boolean boolpeng;
	private boolean top_win;
	private MyRecord mr;
	/**
	 * Bonus-fish score. It starts at 10, grows by 20 before each bite is paid, and is reset to 10
	 * when the bonus round or the game ends.
	 */
	private int nice_score;
	private DaoJu daoju;
	/**
	 * Counts logic calls with no pickup on screen. It is held at 0 while one exists, and all
	 * pickup effects are cleared once it passes 120.
	 */
	private int daoju_time;
	public static Vector<QiPao> vqipao;
	/**
	 * Progress toward the next hero level or the stage end, compared with play_guanka * 2 + 30 at
	 * the end of npchitlogic.
	 */
	private int eat_fish_count;
	/**
	 * Phase counter for paint_xiang: 0 hides everything, 1 to 15 raise the levelup image, and 20
	 * to 60 show the bubble.
	 */
	private int xiang_index;
	/**
	 * score_index steps by 10 on each paint while its ones digit picks which popup to draw.
	 * daoju_index picks an extra pickup icon.
	 */
	private int score_index, daoju_index;
	/**
	 * Score and progress multiplier. It is 1 normally and 2 after pickup 2, until the pickup
	 * effects reset.
	 */
	private int bei;
	private LImage jia;
	private boolean boolstar;
	private LImage doublescore, speedup, star, yaoshishan;
	private LImage doublepoints, speed, citie, ice;

	@Override
	public void init() {
		nice_score = 10;
		mr = MyRecord.getInstance();
		vqipao = new Vector<QiPao>();
		vnpc = new Vector<Npc>();
		// The loading images are created here because paint draws them on every call until
		// boolinit is set.
		loading = LImage.createImage("/assets/game/load.png");
		dian = LImage.createImage("/assets/game/dian.png");
		jia = LImage.createImage("/assets/game/daoju/jia.png");
		doublepoints = LImage.createImage("/assets/game/daoju/Doublepoints.png");
		speed = LImage.createImage("/assets/game/daoju/Speed.png");
		citie = LImage.createImage("/assets/game/daoju/citie.png");
		ice = LImage.createImage("/assets/game/daoju/ice.png");
		// Made here, not while loading, since touches reach it from the start.
		gamemenu = new GameMenu();
		gamemenu.init();
		// Starting at 20 puts paint_xiang straight into its bubble phase when play begins.
		xiang_index = 20;
		bei = 1;
	}

	/** 图片资源初始化 */
	public void initimg(int loadingindex) {
		// Only one batch is loaded per call, so loading spreads over many logic calls and paint
		// can show progress between them. Each case ends by advancing loading_index so the next
		// call loads the next batch. Any index of 7 or more falls to default and does nothing.
		switch (loadingindex) {
		// 资源1
		case 0:
			youxiding = LImage.createImage("/assets/game/youxiding.png");
			jindutiao = LImage.createImage("/assets/game/jindutiao.png");
			linjiedian = LImage.createImage("/assets/game/linjiedian.png");
			zi = LImage.createImage("/assets/game/zi.png");
			zi1 = LImage.createImage("/assets/game/zi1.png");
			qipao = LImage.createImage("/assets/menu/qipao.png");
			xiangr = LImage.createImage("/assets/game/xiang.png");
			xiangl = LImage.createImage(xiangr, 0, 0, xiangr.getWidth(), xiangr.getHeight(), 2);
			levelup = LImage.createImage("/assets/game/levelup.png");
			for (int i = 0; i < fishl1.length; i++) {
				// Frame names count from 1. For example, i = 9 builds "fish00_01000" + 10, which
				// gives "fish00_0100010.png".
				fishl1[i] = LImage.createImage("/assets/menu/fish/fish00_01000" + (i + 1) + ".png");
				fishr1[i] = LImage.createImage(fishl1[i], 0, 0, fishl1[i].getWidth(), fishl1[i].getHeight(), 2);
				}
			doublescore = LImage.createImage("/assets/game/daoju/double.png");
			speedup = LImage.createImage("/assets/game/daoju/speedup.png");
			star = LImage.createImage("/assets/game/daoju/star.png");
			yaoshishan = LImage.createImage("/assets/game/daoju/yaoshishan.png");
			loading_index++;
			break;
		// 资源2
		case 1:
			for (int i = 0; i < fishr2.length; i++) {
				fishl2[i] = LImage.createImage("/assets/game/npc2/n3_" + (i + 1) + ".png");
				fishr2[i] = LImage.createImage(fishl2[i], 0, 0, fishl2[i].getWidth(), fishl2[i].getHeight(),2);
				fishl4[i] = LImage.createImage("/assets/game/npc4/1000" + (i+1) + ".png");
				fishr4[i] = LImage.createImage(fishl4[i], 0, 0, fishl4[i].getWidth(), fishl4[i].getHeight(),2);
			}
			// The hero is created during loading. Game logic and the touch threads only reach it
			// after boolinit is true.
			fishhero = new FishHero(0.45);
			loading_index++;
			break;
		// 资源3
		case 2:
			for (int i = 0; i < fishl3.length; i++) {
				fishl3[i] = LImage.createImage("/assets/game/npc3/n5_1000" + (i + 1) + ".png");
				fishr3[i] = LImage.createImage(fishl3[i], 0, 0, fishl3[i].getWidth(), fishl3[i].getHeight(),2);
			}
			for (int i = 0; i < fishleat3.length; i++) {
				fishleat3[i] = LImage.createImage("/assets/game/npc3/n5_1001" + (i + 1) + ".png");
				fishreat3[i] = LImage.createImage(fishleat3[i], 0, 0, fishleat3[i].getWidth(), fishleat3[i].getHeight(),2);
			}
			loading_index++;
			break;
		// 资源4
		case 3:
			// These loops take their bounds from fishl3 and fishleat3, which are 10 and 3 long,
			// the same as fishl6 and fishleat6. The arrays must stay the same size.
			for (int i = 0; i < fishl3.length; i++) {
				fishl6[i] = LImage.createImage("/assets/game/npc6/n6_1000" + (i + 1) + ".png");
				fishr6[i] = LImage.createImage(fishl6[i], 0, 0, fishl6[i].getWidth(), fishl6[i].getHeight(),2);
			}
			for (int i = 0; i < fishleat3.length; i++) {
				fishleat6[i] = LImage.createImage("/assets/game/npc6/n6_1001" + (i + 1) + ".png");
				fishreat6[i] = LImage.createImage(fishleat6[i], 0, 0, fishleat6[i].getWidth(), fishleat6[i].getHeight(),2);
			}
			loading_index++;
			break;
		// 资源5
		case 4:
			for (int i = 0; i < fishl8.length; i++) {
				fishl8[i] = LImage.createImage("/assets/game/npc8/n7_1000" + (i + 1) + ".png");
				fishr8[i] = LImage.createImage(fishl8[i], 0, 0, fishl8[i].getWidth(), fishl8[i].getHeight(),2);
			}
			for (int i = 0; i < fishleat8.length; i++) {
				fishleat8[i] = LImage.createImage("/assets/game/npc8/n7_1001" + (i + 1) + ".png");
				fishreat8[i] = LImage.createImage(fishleat8[i], 0, 0, fishleat8[i].getWidth(), fishleat8[i].getHeight(),2);
			}
			for (int i = 0; i < fish7.length; i++) {
				fish7[i] = LImage.createImage("/assets/game/npc7/zhangyu1000" + (i + 1) + ".png");
			}
			loading_index++;
			break;
		// 资源6
		case 5:
			for (int i = 0; i < fishl3.length; i++) {
				fishl5[i] = LImage.createImage("/assets/game/npc5/n4_1000" + (i + 1) + ".png");
				fishr5[i] = LImage.createImage(fishl5[i], 0, 0, fishl5[i].getWidth(), fishl5[i].getHeight(),2);
			}
			for (int i = 0; i < fishleat3.length; i++) {
				fishleat5[i] = LImage.createImage("/assets/game/npc5/n4_1001" + (i + 1) + ".png");
				fishreat5[i] = LImage.createImage(fishleat5[i], 0, 0, fishleat5[i].getWidth(), fishleat5[i].getHeight(),2);
			}
			// With music on, a new looping sound is started only if Data.as is null, and an
			// existing one is left alone. With music off, Data.as is replaced by a sound that is
			// never played here.
			if(Data.bool_music){
				if(Data.as==null){
					Data.as=new AssetsSound("sound/menu.mp3");
					Data.as.loop();
					Data.as.play();
				}}else{
					Data.as=new AssetsSound("sound/menu.mp3");
				}
			loading_index++;
			break;
		// 资源7
		case 6:
			for (int i = 0; i < fishl9.length; i++) {
				fishl9rgb[i] = LImage.createImage("/assets/game/npc9/swim_cycle." + (i + 1) + ".jpg");
				fishl9alp[i] = LImage.createImage("/assets/game/npc9/swim_cycle." + (i + 1) + ".png");
				// Each fishl9 frame is the png and jpg pair merged by ALUtil.creatergbImage, and
				// fishr9 is then derived from the merged frame.
				fishl9[i] = ALUtil.creatergbImage(fishl9alp[i], fishl9rgb[i]);
				fishr9[i] = LImage.createImage(fishl9[i], 0, 0, fishl9[i].getWidth(), fishl9[i].getHeight(), 2);
			}
			nicefish = new NiceFish();
			// NiceFish gets the same frames for both of its array pairs, unlike the NPCs that have
			// separate frame sets.
			nicefish.init(fishr9, fishl9, fishr9, fishl9, 1.5);
			// After this case runs, the source arrays are null, so the case cannot run again.
			// loading_index moving on keeps that from happening.
			fishl9rgb = null;
			fishl9alp = null;
			System.gc();
			loading_index++;
			break;
		default:
			break;
		}
	}

	@Override
	public void logic() {
		if (boolinit) {
			if (!Data.bool_stop) {
				// When Data.bool_stop is set, the whole block is skipped and only gamemenu.logic
				// below keeps running.
				shua++;
				if (shua > 1000) {
					shua = 0;
				}
				if (Data.play_guanka >= 2) {
					// Pickups start at stage 2, with a period of 500 - 15 * play_guanka. For
					// example, stage 2 gives 470, so they fire at shua 0 and 470. A new pickup
					// replaces any that is still on screen.
					if (shua % (500 - Data.play_guanka * 15) == 0) {
						int ran = ALUtil.getRandomNumber(1, 6);
						// Only results 1 to 5 build a pickup. Any other value leaves daoju
						// unchanged.
						switch (ran) {
						case 1:
							daoju = new DaoJu(star, yaoshishan, ran);
							break;
						case 2:
							daoju = new DaoJu(doublescore, yaoshishan, ran);
							break;
						case 3:
							daoju = new DaoJu(speedup, yaoshishan, ran);
							break;
						case 4:
							daoju = new DaoJu(citie, yaoshishan, ran);
							break;
						case 5:
							daoju = new DaoJu(ice, yaoshishan, ran);
							break;
						default:
							break;
						}
					}
					// Pickup effects end 121 calls after the pickup is gone. A pickup is set to
					// null when it is taken, so every effect lasts about 121 logic calls.
					if (daoju != null) {
						daoju.logic();
						daoju_time = 0;
						daojuhitlogic();
					} else {
						daoju_time++;
						if (daoju_time > 120) {
							daoju_time = 0;
							boolstar = false;
							bei = 1;
							Data.fishheroup = 0;
							Data.boolice = false;
							Data.boolxi = false;
						}
					}
				}
				// New NPCs stop during the bonus round. While boolice is set, only the Npc1 school
				// below keeps spawning.
				if (!top_win) {
					if (!Data.boolice) {
						if (shua % (400 - Data.play_guanka * 5) == 0) {
							// Npc7 appears on odd stages every 400 - 5 * play_guanka calls. For
							// example, stage 3 gives 385.
							if (Data.play_guanka % 2 == 1) {
								Npc n1 = new Npc7();
								n1.init(fish7, fish7, fish7, fish7, 1.0);
								vnpc.add(n1);
							}
						}
						if (shua % (550 - Data.play_guanka * 5) == 0) {
							if (fishhero.getHeroID() >= 2 && Data.play_guanka > 10) {
								Npc n1 = new Npc8();
								n1.init(fishr8, fishl8, fishreat8, fishleat8, 1.3);
								vnpc.add(n1);
							}
						}
						// play_guanka % 6 < 3 picks the Npc2/Npc3 set (stages 0 to 2, 6 to 8 and
						// so on), and otherwise the Npc4/Npc5 set. paint_xiang makes the same
						// choice for its bubble icons.
						if (Data.play_guanka % 6 < 3) {
							if (shua % (100 - Data.play_guanka) == 0) {
								Npc n1 = new Npc2();
								n1.init(fishr2, fishl2, fishr2, fishl2, 0.8);
								vnpc.add(n1);
							}
							if (shua % (80 - Data.play_guanka) == 0) {
								Npc n1 = new Npc3();
								n1.init(fishr3, fishl3, fishreat3, fishleat3, 0.7);
								vnpc.add(n1);
							}
						}else{
							if (shua % (100 - Data.play_guanka) == 0) {
									Npc n1 = new Npc4();
									n1.init(fishr4, fishl4, fishr4, fishl4,0.38);
									vnpc.add(n1);
								}
								if (shua % (80 - Data.play_guanka) == 0) {
									Npc n1 = new Npc5();
									n1.init(fishr5, fishl5, fishreat5, fishleat5,0.85);
									vnpc.add(n1);
								}
						}
						if (Data.play_guanka > 10) {
							// Npc6 appears only on even stages above 10, every 300 - 8 *
							// play_guanka calls. For example, stage 12 gives 204.
							if (shua % (300 - Data.play_guanka * 8) == 0) {
								if (Data.play_guanka % 2 == 0) {
									Npc n1 = new Npc6();
									n1.init(fishr6, fishl6, fishreat6, fishleat6, 1.1);
									vnpc.add(n1);
								}
							}
						}
					}
					// Every 90 calls, a school of four Npc1 fish spawns around a random y from 0
					// to 450. The parity of y picks the start x: even starts at -100 and odd at
					// 825.
					if (shua % 90 == 0) {
						int schoolx, schooly;
						schooly = ALUtil.getRandomNumber(0, 450);
						if (schooly % 2 == 0) {
							schoolx = -100;
						} else {
							schoolx = 825;
						}
						Npc n1 = new Npc1();
						n1.init(fishr1, fishl1, fishr1, fishr1, 1.0, schoolx, schooly);
						vnpc.add(n1);
						Npc n2 = new Npc1();
						n2.init(fishr1, fishl1, fishr1, fishr1, 1.0, schoolx + 50, schooly - 10);
						vnpc.add(n2);
						Npc n3 = new Npc1();
						n3.init(fishr1, fishl1, fishr1, fishr1, 1.0, schoolx + 20, schooly - 40);
						vnpc.add(n3);
						Npc n4 = new Npc1();
						n4.init(fishr1, fishl1, fishr1, fishr1, 1.0, schoolx - 25, schooly - 20);
						vnpc.add(n4);
					}
				} else {
					// During the bonus round only the nice fish is hit-tested here. npchitlogic
					// below still moves and resolves the NPCs already present.
					nicefishhitlogic();
				}
				npchitlogic();
				for (int i = 0; i < vqipao.size(); i++) {
					vqipao.elementAt(i).logic();
					// Bubbles that have risen above -50 or grown to 0.3 are removed. The i-- keeps
					// the next bubble from being skipped after the shift.
					if (vqipao.elementAt(i).getDy() < -50 || vqipao.elementAt(i).getBig() >= 0.3) {
						vqipao.removeElementAt(i);
						i--;
					}
				}
				// Whenever getAlp() returns exactly 150, paint_xiang is sent back to the start of
				// its bubble phase.
				if (fishhero.getAlp() == 150) {
					xiang_index = 20;
				}
				fishhero.logic();
			}
			gamemenu.logic();
		} else {
			initimg(loading_index);
			if (loading_index == 7) {
				boolinit = true;
			}
		}
	}

	public void daojuhitlogic() {
		if (daoju != null) {
			// A pickup is dropped once its y goes below -100, which starts the daoju_time count in
			// logic.
			if (daoju.getY() < -100) {
				daoju = null;
			} else {
				// The hero's box is fishx - w/2 to fishx + w/2 across and fishy - h to fishy down,
				// so fishx is the horizontal centre and fishy the bottom edge.
				if (ALUtil.hitRect(
						// hero
						fishhero.getFishx() - (fishhero.getFishw() >> 1),
						fishhero.getFishy() - fishhero.getFishh(),
						fishhero.getFishw(), fishhero.getFishh(),
						// daoju
						daoju.getX(), daoju.getY(), daoju.getW(), daoju.getH())) {
					if(Data.bool_sound){
						AssetsSound as=new AssetsSound("sound/daoju.ogg");
						as.play();
						as.release();
					}
					if (fishhero.isBoolyun()) {
						fishhero.setBoolyun(false);
					}
					fishhero.setFish_states(1);
					daoju_index = daoju.getDaoju_index();
					// 6 is the default popup digit and draws no number. Pickup 1 changes it to 5
					// so paint_score shows 100, and pickups 2 and 3 are shown through daoju_index
					// instead.
					score_index = 6;
					switch (daoju.getDaoju_index()) {
					case 1:
						boolstar = true;
						score_index = 5;
						// Pickup 1 gives a flat 100 points, not multiplied by bei, plus 6
						// progress.
						Data.SCORE += 100;
						eat_fish_count += 6;
						break;
					case 2:
						bei = 2;
						break;
					case 3:
						Data.fishheroup = 6;
						break;
					case 4:
						Data.boolxi = true;
						break;
					case 5:
						Data.boolice = true;
						break;
					default:
						break;
					}
					// Resetting shua restarts every spawn period, and setting daoju to null starts
					// the countdown that ends these effects.
					shua = 0;
					daoju = null;
				}
			}
		}
	}

	public void npchitlogic() {
		for (int i = 0; i < vnpc.size(); i++) {
			// boolxi is checked first. Under it, NPCs with a lower id than the hero are moved by
			// logic(x, y) toward the hero's middle height, and the rest move normally. boolice
			// alone freezes every NPC by skipping logic.
			if (Data.boolxi) {
				if (vnpc.elementAt(i).getNpcID() < fishhero.getHeroID()) {
					vnpc.elementAt(i).logic(fishhero.getFishx(), fishhero.getFishy() - fishhero.getFishh() / 2);
				} else {
					vnpc.elementAt(i).logic();
				}
			} else if (!Data.boolice) {
				vnpc.elementAt(i).logic();
			}
			// Only every (14 - this_guanka / 2)-th index reacts on a given call. For example,
			// this_guanka 6 gives every 11th index: 0, 11, 22 and so on.
			if (i % (14 - (Data.this_guanka >> 1)) == 0) {
				// A smaller NPC whose facing edge comes within 60 of the hero's facing edge turns
				// around. It also gains 2 speed while its speed is below the hero's speed minus 1.
				if (vnpc.elementAt(i).getNpcID() < fishhero.getHeroID()) {
					int hx, hy, nx, ny;
					if (fishhero.isBoolleft()) {
						hx = fishhero.getFishx() - fishhero.getFishw() / 2;
						hy = fishhero.getFishy() - fishhero.getFishh() / 2;
					} else {
						hx = fishhero.getFishx() + fishhero.getFishw() / 2;
						hy = fishhero.getFishy() - fishhero.getFishh() / 2;
					}
					if (vnpc.elementAt(i).isBoolright()) {
						nx = vnpc.elementAt(i).getX() + vnpc.elementAt(i).getW();
						ny = vnpc.elementAt(i).getY() + vnpc.elementAt(i).getH() / 2;
					} else {
						nx = vnpc.elementAt(i).getX();
						ny = vnpc.elementAt(i).getY() + vnpc.elementAt(i).getH() / 2;
					}
					if (ALUtil.PointLenth(hx, hy, nx, ny) <= 60) {
						vnpc.elementAt(i).setBoolright(!vnpc.elementAt(i).isBoolright());
						if (vnpc.elementAt(i).getNpc_speed() < fishhero.getFish_speed() - 1) {
							vnpc.elementAt(i).setNpc_speed(vnpc.elementAt(i).getNpc_speed() + 2);
						}
					}
				} else {
					if (Data.play_guanka > 3) {
						if (!fishhero.isBoolwudi()) {
							// After stage 3, a larger or equal NPC turns toward the hero when the
							// draw returns 1. The range 0 to 25 - play_guanka shrinks as stages
							// rise, so turns become more frequent.
							int turn = ALUtil.getRandomNumber(0, 25 - Data.play_guanka);
							if (turn == 1) {
								if (fishhero.getFishx() > vnpc.elementAt(i).getX() + (vnpc.elementAt(i).getW() / 2)) {
									if (!vnpc.elementAt(i).isBoolright()) {
										vnpc.elementAt(i).setBoolright(true);
									}
									} else {
									if (vnpc.elementAt(i).isBoolright()) {
										vnpc.elementAt(i).setBoolright(false);
									}
								}
							}
						}
					}
				}
			}
			// An NPC counts as on screen while y is from -h to 500 and x is from -w - 100 to 900.
			// The school spawn points at -100 and 825 fall inside this window, and an NPC that
			// leaves it is removed in the else branch.
			if (vnpc.elementAt(i).getY() <= 500 && vnpc.elementAt(i).getY() >= -vnpc.elementAt(i).getH()
					&& vnpc.elementAt(i).getX() <= 900
					&& vnpc.elementAt(i).getX() >= -vnpc.elementAt(i).getW() - 100) {
				// Only the facing halves collide. The hero uses the half of its width on the side
				// it faces, and the NPC uses the half toward its direction, trimmed to its middle
				// half in height.
				if (fishhero.isBoolleft()) {
					if (vnpc.elementAt(i).isBoolright()) {
						if (ALUtil.hitRect(
								// hero
								fishhero.getFishx() - (fishhero.getFishw() >> 1), fishhero.getFishy() - fishhero.getFishh(),
								fishhero.getFishw() >> 1, fishhero.getFishh(),
								// npc
								vnpc.elementAt(i).getX() + (vnpc.elementAt(i).getW() >> 1),
								vnpc.elementAt(i).getY() + (vnpc.elementAt(i).getH() >> 2),
								vnpc.elementAt(i).getW() >> 1, vnpc.elementAt(i).getH() >> 1)) {
							boolpeng = true;
						}
					} else {
						if (ALUtil.hitRect(
								// hero
								fishhero.getFishx() - (fishhero.getFishw() >> 1), fishhero.getFishy() - fishhero.getFishh(),
								fishhero.getFishw() >> 1, fishhero.getFishh(),
								// npc
								vnpc.elementAt(i).getX(),
								vnpc.elementAt(i).getY() + (vnpc.elementAt(i).getH() >> 2),
								vnpc.elementAt(i).getW() >> 1, vnpc.elementAt(i).getH() >> 1)) {
							boolpeng = true;
						}
					}
				} else {
					if (vnpc.elementAt(i).isBoolright()) {
						if (ALUtil.hitRect(
								// hero
								fishhero.getFishx(), fishhero.getFishy() - fishhero.getFishh(), fishhero.getFishw() >> 1,
								fishhero.getFishh(),
								// npc
								vnpc.elementAt(i).getX() + (vnpc.elementAt(i).getW() >> 1),
								vnpc.elementAt(i).getY() + (vnpc.elementAt(i).getH() >> 2),
								vnpc.elementAt(i).getW() >> 1, vnpc.elementAt(i).getH() >> 1)) {
							boolpeng = true;
						}
					} else {
						if (ALUtil.hitRect(
								// hero
								fishhero.getFishx(), fishhero.getFishy() - fishhero.getFishh(), fishhero.getFishw() >> 1,
								fishhero.getFishh(),
								// npc
								vnpc.elementAt(i).getX(),
								vnpc.elementAt(i).getY() + (vnpc.elementAt(i).getH() >> 2),
								vnpc.elementAt(i).getW() >> 1, vnpc.elementAt(i).getH() >> 1)) {
							boolpeng = true;
						}
					}
				}
				if (boolpeng) {
					// A hit is handled only when getAlp() is at least 150.
					if (fishhero.getAlp() >= 150) {
						if (vnpc.elementAt(i).getNpcID() < fishhero.getHeroID()) {
							// 吃掉
							if(Data.bool_sound){
								AssetsSound as=new AssetsSound("sound/eat.ogg");
								as.play();
								as.release();
							}
							// Ids 0, 1 and 2 pay 10, 20 and 30 times bei, and the matching
							// score_index value selects the popup number.
							switch (vnpc.elementAt(i).getNpcID()) {
							case 0:
								score_index = 1;
								Data.SCORE += 10 * bei;
								break;
							case 1:
								score_index = 2;
								Data.SCORE += 20 * bei;
								break;
							case 2:
								score_index = 3;
								Data.SCORE += 30 * bei;
								break;
							default:
								break;
							}
							if (fishhero.isBoolyun()) {
								fishhero.setBoolyun(false);
							}
							fishhero.setFish_states(1);
							int offsetx = -40;
							if (fishhero.isBoolleft()) {
								offsetx = -40;
							} else {
								// The bubbles start from the hero's facing side: 40 left of centre
								// when facing left, and half the width plus 40 to the right
								// otherwise.
								offsetx = (fishhero.getFishw() / 2) + 40;
							}
							vqipao.add(new QiPao(qipao, fishhero.getFishx() + offsetx, fishhero.getFishy(), 0.1));
							vqipao.add(new QiPao(qipao, fishhero.getFishx() + offsetx, fishhero.getFishy(), 0.1));
							vqipao.add(new QiPao(qipao, fishhero.getFishx() + offsetx, fishhero.getFishy(), 0.1));
							// Eaten fish add no progress during the bonus round. Otherwise ids 0,
							// 1 and 2 add 1, 2 and 4 times bei.
							if (!top_win) {
								switch (vnpc.elementAt(i).getNpcID()) {
								case 0:
									eat_fish_count += 1 * bei;
									break;
								case 1:
									eat_fish_count += 2 * bei;
									break;
								case 2:
									eat_fish_count += 4 * bei;
									break;
								default:
									break;
								}
							}
							// The NPC is removed here, so nothing below may call elementAt(i) for
							// it. The i-- makes the loop revisit the index that now holds the next
							// NPC.
							vnpc.removeElementAt(i);
							i--;
						} else if (vnpc.elementAt(i).getNpcID() == fishhero.getHeroID()) {
							// 同级相撞，眩晕
							if (!fishhero.isBoolyun() && !fishhero.isBoolwudi()) {
								fishhero.setBoolyun(true);
							}
						} else {
							// 被吃掉
							if (!fishhero.isBoolwudi()) {
								// Being eaten costs nothing during the bonus round. Otherwise the
								// biter's speed doubles, one life is lost, 100 points and 6
								// progress are taken away with both floored at 0, and the hero is
								// reset.
								if (!top_win) {
									// 怪速度变快
									vnpc.elementAt(i).setNpc_speed(vnpc.elementAt(i).getNpc_speed() * 2);
									fishhero.init();
									Data.LIFE--;
									Data.SCORE -= 100;
									if (Data.SCORE < 0) {
										Data.SCORE = 0;
									}
									eat_fish_count -= 6;
									if (eat_fish_count < 0) {
										eat_fish_count = 0;
									}
									vnpc.elementAt(i).setNpc_states(1);
									// The game-over branch resets the round state and opens menu
									// mode 2 without advancing the stage. Data.LIFE becomes 1,
									// which the HUD shows as LIFE - 1.
									if (Data.LIFE < 1) {
										// 生命耗尽，游戏结束
										Data.bool_stop = true;
										top_win = false;
										nicefish.init();
										nice_score = 10;
										vnpc.removeAllElements();
										gamemenu.init(2);
										Data.LIFE = 1;
										daoju = null;
										eat_fish_count = 0;
										Data.SCORE = 0;
										fishhero.setHeroID(1);
										fishhero.init();
										fishhero.setAlp(140);
										if(Data.bool_sound){
											AssetsSound as=new AssetsSound("sound/over.ogg");
											as.play();
											as.release();
										}
									} else {
										if(Data.bool_sound){
											AssetsSound as=new AssetsSound("sound/die.ogg");
											as.play();
											as.release();
										}
										int offsetx = -40;
										// The bubbles come from the biter's mouth side: its right
										// edge plus 40 when moving right, or 40 left of x
										// otherwise.
										if (vnpc.elementAt(i).isBoolright()) {
											offsetx = vnpc.elementAt(i).getW() + 40;
										} else {
											offsetx = -40;
										}
										vqipao.add(new QiPao(qipao, vnpc.elementAt(i).getX() + offsetx, vnpc.elementAt(i).getY()
												+ vnpc.elementAt(i).getH(), 0.1));
										vqipao.add(new QiPao(qipao, vnpc.elementAt(i).getX() + offsetx, vnpc.elementAt(i).getY()
												+ vnpc.elementAt(i).getH(), 0.1));
										vqipao.add(new QiPao(qipao, vnpc.elementAt(i).getX() + offsetx, vnpc.elementAt(i).getY()
												+ vnpc.elementAt(i).getH(), 0.1));
									}
								}
							}
						}
						boolpeng = false;
					}
				}
			} else {
				vnpc.removeElementAt(i);
				i--;
			}
		}
		// 升级或过关
		if (eat_fish_count >= Data.play_guanka * 2 + 30) {
			if (fishhero.getHeroID() < 3) {
				eat_fish_count = 0;
				xiang_index = 1;
				fishhero.setHeroID(fishhero.getHeroID() + 1);
				if(Data.bool_sound){
					AssetsSound as=new AssetsSound("sound/levelup.ogg");
					as.play();
					as.release();
				}
			} else if (!top_win) {
				// At the last level, a win with Data.LIFE at 3 starts the bonus round and doubles
				// every present NPC's speed. Any other life count ends the stage at once.
				// eat_fish_count is not reset, and the top_win test stops this from firing again.
				if (Data.LIFE == 3) {
					top_win = true;
					for (int i = 0; i < vnpc.size(); i++) {
						vnpc.elementAt(i).setNpc_speed(vnpc.elementAt(i).getNpc_speed() * 2);
					}
				} else {
					winlogic();
				}
			}
		}
	}

	public void nicefishhitlogic() {
		// The nice fish keeps moving on every call, but it is hit-tested only when shua is a
		// multiple of 15.
		nicefish.logic();
		if (nicefish.getY() <= 500 && nicefish.getY() >= -nicefish.getH() && nicefish.getX() <= 900
				&& nicefish.getX() >= -nicefish.getW() - 100) {
			if (shua % 15 == 0) {
				if (fishhero.isBoolleft()) {
					if (nicefish.isBoolright()) {
						if (ALUtil.hitRect(
								// hero
								fishhero.getFishx() - (fishhero.getFishw() >> 1), fishhero.getFishy() - fishhero.getFishh(),
								fishhero.getFishw() >> 1, fishhero.getFishh(),
								// npc
								nicefish.getX() + (nicefish.getW() >> 1), nicefish.getY() + (nicefish.getH() >> 2),
								nicefish.getW() >> 1, nicefish.getH() >> 1)) {
							boolpeng = true;
						}
					} else {
						if (ALUtil.hitRect(
								// hero
								fishhero.getFishx() - (fishhero.getFishw() >> 1), fishhero.getFishy() - fishhero.getFishh(),
								fishhero.getFishw() >> 1, fishhero.getFishh(),
								// npc
								nicefish.getX(), nicefish.getY() + (nicefish.getH() >> 2), nicefish.getW() >> 1,
								nicefish.getH() >> 1)) {
							boolpeng = true;
						}
					}
				} else {
					if (nicefish.isBoolright()) {
						if (ALUtil.hitRect(
								// hero
								fishhero.getFishx(), fishhero.getFishy() - fishhero.getFishh(), fishhero.getFishw() >> 1,
								fishhero.getFishh(),
								// npc
								nicefish.getX() + (nicefish.getW() >> 1), nicefish.getY() + (nicefish.getH() >> 2),
								nicefish.getW() >> 1, nicefish.getH() >> 1)) {
							boolpeng = true;
						}
					} else {
						if (ALUtil.hitRect(
								// hero
								fishhero.getFishx(), fishhero.getFishy() - fishhero.getFishh(), fishhero.getFishw() >> 1,
								fishhero.getFishh(),
								// npc
								nicefish.getX(), nicefish.getY() + (nicefish.getH() >> 2), nicefish.getW() >> 1,
								nicefish.getH() >> 1)) {
							boolpeng = true;
						}
					}
				}
				if (boolpeng) {
					if (fishhero.getAlp() >= 150) {
						if(Data.bool_sound){
							AssetsSound as=new AssetsSound("sound/eat.ogg");
							as.play();
							as.release();
						}
						score_index = 4;
						// nice_score grows before it is paid, so successive bites pay 30, 50, 70
						// and so on, times bei. The nice fish is never removed by a bite.
						nice_score += 20;
						Data.SCORE += nice_score * bei;
						fishhero.setFish_states(1);
						int offsetx = -40;
						if (fishhero.isBoolleft()) {
							offsetx = -40;
						} else {
							offsetx = (fishhero.getFishw() / 2) + 40;
						}
						vqipao.add(new QiPao(qipao, fishhero.getFishx() + offsetx, fishhero.getFishy(), 0.1));
						vqipao.add(new QiPao(qipao, fishhero.getFishx() + offsetx, fishhero.getFishy(), 0.1));
						vqipao.add(new QiPao(qipao, fishhero.getFishx() + offsetx, fishhero.getFishy(), 0.1));
						boolpeng = false;
					}
				}
			}
		} else {
			// The bonus round ends when the nice fish leaves the on-screen window. That wins the
			// stage, and the nice fish is reset for the next bonus.
			winlogic();
			top_win = false;
			nicefish.init();
			nice_score = 10;
		}
	}

	public void winlogic() {
		Data.bool_stop = true;
		vnpc.removeAllElements();
		gamemenu.init(1);
		eat_fish_count = 0;
		daoju = null;
		fishhero.setHeroID(1);
		fishhero.init();
		fishhero.setAlp(140);
		if (Data.bool_sound) {
			AssetsSound as = new AssetsSound("sound/win.ogg");
			as.play();
			as.release();
		}
		// 这里存星星数量：
		mr.open("mygame");
		// The stored record holds one int, then one int per Data.stars entry. The leading int is
		// read and discarded, and the stars are reloaded from the saved data.
		byte[] b = mr.read("mygame");
		ByteArrayInputStream bais = new ByteArrayInputStream(b);
		DataInputStream dis = new DataInputStream(bais);
		// The next stage is unlocked only when the newest stage is won, and this_guanka is capped
		// at 19.
		if (Data.play_guanka == Data.this_guanka) {
			Data.this_guanka++;
			if (Data.this_guanka >= 20) {
				Data.this_guanka = 19;
			}
		}
		// play_guanka must be advanced before the write below. That way index play_guanka - 1 is
		// the stage just won; for example, winning stage 4 stores Data.LIFE at index 4.
		Data.play_guanka++;
		try {
			dis.readInt();
		} catch (IOException e1) {
			e1.printStackTrace();
		}// 读取关卡
		for (int i = 0; i < Data.stars.length; i++) {
			try {
				// A failed read prints the exception and leaves that stars entry as it was in
				// memory.
				Data.stars[i] = dis.readInt();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			bais.close();
			dis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		mr.close();
		mr.open("mygame");
		// The record is rewritten in the same layout it was read in: this_guanka first, then every
		// stars entry with the won stage's entry replaced by the lives left.
		mr.addInt(Data.this_guanka);
		for (int i = 0; i < Data.stars.length; i++) {
			if (i == Data.play_guanka - 1) {
				mr.addInt(Data.LIFE);
			} else {
				mr.addInt(Data.stars[i]);
			}
		}
		mr.save("mygame");
		mr.close();
	}

	@Override
	public void paint(LGraphics g) {
		g.drawImage(MyMenu.bg, 0, 0, 20);
		if (boolinit) {
			// Draw order sets layering: NPCs, bubbles, the nice fish, the pickup and the hero,
			// then the HUD on top.
			for (int i = 0; i < vnpc.size(); i++) {
				vnpc.elementAt(i).paint(g);
			}
			for (int i = 0; i < vqipao.size(); i++) {
				vqipao.elementAt(i).paint(g);
			}
			if (top_win) {
				nicefish.paint(g);
			}
			if (daoju != null) {
				daoju.paint(g);
			}
			fishhero.paint(g);
			// 绘制游戏顶
			g.drawImage(youxiding, 0, 0, 20);
			// The progress bar is clipped to 122 px per completed hero level plus a share of the
			// current goal. For example, hero id 2 with 15 of 30 gives 122 + 61 = 183 px. The
			// markers at 339 and 461 sit at 217 + 122 and 217 + 244.
			g.setClip(217, 7, (fishhero.getHeroID() - 1) * 122 + eat_fish_count * 122
					/ (Data.play_guanka * 2 + 30), jindutiao.getHeight());
			g.drawImage(jindutiao, 217, 7, 20);
			// The clip must be reset to the full 800x480 area before drawing anything else, or
			// later HUD images would be cut off.
			g.setClip(0, 0, 800, 480);
			g.drawImage(linjiedian, 339, 5, 20);
			g.drawImage(linjiedian, 461, 5, 20);
			paint_score(g);
			paint_xiang(g);
			// 绘制关卡
			ALUtil.drawShuZi(g, zi, Data.play_guanka + 1, 183, 1);
			// 绘制得分
			ALUtil.drawShuZi(g, zi, Data.SCORE, 57, 20);
			// 绘制生命
			ALUtil.drawShuZi(g, zi1, Data.LIFE - 1, 690, 3);
			gamemenu.paint(g);
		} else {
			g.drawImage(loading, 180, 220, 20);
			// Each dot is offset by its width minus 10 from the previous one, so the dots overlap
			// slightly.
			for (int i = 0; i < loading_index; i++) {
				g.drawImage(dian, loading.getWidth() + 175 + ((dian.getWidth() - 10) * i), 234, 20);
			}
		}

	}

	@Override
	public void MouseDown(final int x, final int y) {
		// Steering runs on a new thread after a 30 ms sleep, so gamemenu.MouseDown below sees the
		// touch before the hero turns.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(30);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (boolinit) {
					if (!Data.bool_stop) {
						if (fishhero.getAlp() >= 150) {
							fishhero.setheroxy(x, y);
							// The heading is 360 minus JiaoDu's angle from the hero to the touch.
							// Its sine and cosine become the unit speed components in Data.
							int jiaodu = 360 - JiaoDu.getJiaoDu(fishhero.getFishx(), fishhero.getFishy(), x, y);
							Data.speedx = Math.sin(Math.toRadians(jiaodu));
							Data.speedy = Math.cos(Math.toRadians(jiaodu));
						}
					}
				}
			}
		}).start();
		gamemenu.MouseDown(x, y);
	}

	public void paint_xiang(LGraphics g) {
		if (xiang_index != 0) {
			// Level-up phase: the image rises 4 px for each step from 1 to 15. Steps 16 to 19 draw
			// nothing.
			if (xiang_index <= 15) {
				g.drawImage(levelup, fishhero.getFishx() - (levelup.getWidth() / 2), fishhero.getFishy() - fishhero.getFishh()
						- (levelup.getHeight() / 2) - (xiang_index * 4), 20);
			} else if (xiang_index >= 20) {
				LImage fish_npcl[] = new LImage[2];
				LImage fish_npcr[] = new LImage[2];
				if (Data.play_guanka % 6 < 3) {
					fish_npcl[0] = fishl2[0];
					fish_npcl[1] = fishl3[0];
					fish_npcr[0] = fishr2[0];
					fish_npcr[1] = fishr3[0];
				} else {
					fish_npcl[0] = fishl4[0];
					fish_npcl[1] = fishl5[0];
					fish_npcr[0] = fishr4[0];
					fish_npcr[1] = fishr5[0];
				}
				if (fishhero.isBoolleft()) {
					g.drawImage(xiangl, fishhero.getFishx() - (fishhero.getFishw() / 2) - xiangl.getWidth(),
							fishhero.getFishy() - fishhero.getFishh() - xiangl.getHeight(), 20);
					int xx = fishhero.getFishx() - (fishhero.getFishw() / 2) - xiangl.getWidth() + 25;
					int yy = fishhero.getFishy() - fishhero.getFishh() - xiangl.getHeight() + 18;
					// The bubble shows one icon chosen by heroID - 1: the Npc1 frame for id 1,
					// then the first or second fish of the current stage set for ids 2 and 3.
					// Other ids draw only the empty bubble.
					switch (fishhero.getHeroID() - 1) {
					case 0:
						g.drawImage(fishl1[0], xx, yy, xx + 70, yy + 40, 0, 0, fishl1[0].getWidth(), fishl1[0].getHeight());
						break;
					case 1:
						g.drawImage(fish_npcl[0], xx, yy, xx + 70, yy + 40, 0, 0, fish_npcl[0].getWidth(),
								fish_npcl[0].getHeight());
						break;
					case 2:
						g.drawImage(fish_npcl[1], xx, yy, xx + 70, yy + 40, 0, 0, fish_npcl[1].getWidth(),
								fish_npcl[1].getHeight());
						break;
					default:
						break;
					}
				} else {
					g.drawImage(xiangr, fishhero.getFishx() + (fishhero.getFishw() / 2), fishhero.getFishy()
							- fishhero.getFishh() - xiangl.getHeight(), 20);
					int xx = fishhero.getFishx() + (fishhero.getFishw() / 2) + 22;
					int yy = fishhero.getFishy() - fishhero.getFishh() - xiangl.getHeight() + 18;
					switch (fishhero.getHeroID() - 1) {
					case 0:
						g.drawImage(fishr1[0], xx, yy, xx + 70, yy + 40, 0, 0, fishr1[0].getWidth(), fishr1[0].getHeight());
						break;
					case 1:
						g.drawImage(fish_npcr[0], xx, yy, xx + 70, yy + 40, 0, 0, fish_npcr[0].getWidth(),
								fish_npcr[0].getHeight());
						break;
					case 2:
						g.drawImage(fish_npcr[1], xx, yy, xx + 70, yy + 40, 0, 0, fish_npcr[1].getWidth(),
								fish_npcr[1].getHeight());
						break;
					default:
						break;
					}
				}
			}
			// The counter advances once per paint and returns to 0 after 60. A level-up set to 1
			// therefore gives 15 rising frames, 4 blank ones and then 41 bubble frames.
			xiang_index++;
			if (xiang_index > 60) {
				xiang_index = 0;
			}
		}
	}

	public void paint_score(LGraphics g) {
		if (score_index != 0) {
			g.setFont(20);
			g.setColor(-1);
			// Pickups 2 and 3 add their icon above the hero, rising with score_index like the
			// number popup.
			switch (daoju_index) {
			case 2:
				g.drawImage(doublepoints, fishhero.getFishx() - doublepoints.getWidth() / 2,
						fishhero.getFishy() - fishhero.getFishh() - score_index / 3, 20);
				break;
			case 3:
				g.drawImage(speed, fishhero.getFishx() - speed.getWidth() / 2,
						fishhero.getFishy() - fishhero.getFishh() - score_index / 3, 20);
				break;
			default:
				break;
			}
			// The plus sign is drawn only for ones digits up to 5, so the 6 set by a pickup shows
			// no plus.
			if (score_index % 10 <= 5) {
				g.drawImage(jia, fishhero.getFishx() - 40, fishhero.getFishy() - fishhero.getFishh() - score_index / 3 - 5,
						20);
			}
			if (score_index % 10 == 1) {
				ALUtil.drawShuZiString(g, zi, 10 * bei, "", fishhero.getFishx() + 10, fishhero.getFishy()
						- fishhero.getFishh() - score_index / 3);
			} else if (score_index % 10 == 2) {
				ALUtil.drawShuZiString(g, zi, 20 * bei, "", fishhero.getFishx() + 10, fishhero.getFishy()
						- fishhero.getFishh() - score_index / 3);
			} else if (score_index % 10 == 3) {
				ALUtil.drawShuZiString(g, zi, 30 * bei, "", fishhero.getFishx() + 10, fishhero.getFishy()
						- fishhero.getFishh() - score_index / 3);
			} else if (score_index % 10 == 4) {
				ALUtil.drawShuZiString(g, zi, nice_score * bei, "", fishhero.getFishx() + 10, fishhero.getFishy()
						- fishhero.getFishh() - score_index / 3);
			} else if (score_index % 10 == 5) {
				if (boolstar) {
					ALUtil.drawShuZiString(g, zi, 100, "", fishhero.getFishx() + 10,
							fishhero.getFishy() - fishhero.getFishh() - score_index / 3);
				}
			}

			// Each paint adds 10, so a popup lasts until score_index passes 150. Starting at 1,
			// for example, it runs 1, 11, … 151, which is 16 paints. Resetting daoju_index here
			// ends the pickup icon with it.
			score_index += 10;
			if (score_index > 150) {
				score_index = 0;
				daoju_index = 0;
			}
		}
	}

	@Override
	public void MouseUp(int x, int y) {
		gamemenu.MouseUp(x, y);
	}

	@Override
	public void MouseMove(final int x, final int y) {
		// Same steering as MouseDown, but with a 100 ms delay. gamemenu.MouseMove below runs
		// first.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (boolinit) {
					if (!Data.bool_stop) {
						if (fishhero.getAlp() >= 150) {
							fishhero.setheroxy(x, y);
							int jiaodu = 360 - JiaoDu.getJiaoDu(fishhero.getFishx(), fishhero.getFishy(), x, y);
							Data.speedx = Math.sin(Math.toRadians(jiaodu));
							Data.speedy = Math.cos(Math.toRadians(jiaodu));
						}
					}
				}
			}
		}).start();
		gamemenu.MouseMove(x, y);
	}

}
