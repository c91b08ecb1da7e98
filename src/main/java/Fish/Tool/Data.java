package Fish.Tool;

import org.loon.framework.android.game.media.sound.AssetsSound;

/**
 * State shared by the screens.
 */
public class Data {
	// The display's size in pixels, set by MyActivity.
	public static int w = 800, h = 480;
	public static boolean bool_music = true;
	public static boolean bool_sound = true;
	// The game is paused.
	public static boolean bool_stop;
	// The music track playing.
	public static AssetsSound as;
	// The display MyCanvas shows: 1 menu, 2 level select, 3 help, 5 game.
	public static int MENU_INDEX;
	// Counts pauses and wins: every third pops an interstitial.
	public static int index;
	// The first pause in the game calls SDK.init.
	public static boolean boolguanggao = true;
	// The highest unlocked level, 0..19.
	public static int this_guanka;
	// The stars won on each of the 20 levels.
	public static int[] stars = new int[20];
	// The level being played.
	public static int play_guanka;
	public static int LIFE = 3;
	public static int SCORE;
	// The hero's heading: x -= speed * speedx, y += speed * speedy.
	public static double speedx, speedy;
	// Speed that the speed-up adds to the hero.
	public static int fishheroup;
	// The ice and magnet power-ups are active.
	public static boolean boolice, boolxi;
}
