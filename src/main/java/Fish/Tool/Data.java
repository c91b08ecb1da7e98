package Fish.Tool;

import org.loon.framework.android.game.media.sound.AssetsSound;

/**
 * State shared by the screens.
 */
public class Data {
	// 屏幕分辨率，MyActivity按显示设置
	public static int w = 800, h = 480;
	public static boolean bool_music = true;
	public static boolean bool_sound = true;
	// 游戏暂停
	public static boolean bool_stop;
	// 当前的背景音乐
	public static AssetsSound as;
	// MyCanvas当前显示的界面
	public static int MENU_INDEX;
	// 每三次暂停或过关弹一次插屏广告
	public static int index;
	// 第一次暂停时调用SDK.init
	public static boolean boolguanggao = true;
	// 已解锁的最高关卡(0..19)
	public static int this_guanka;
	// 每关的星星数，共20关
	public static int[] stars = new int[20];
	// 正在玩的关卡
	public static int play_guanka;
	public static int LIFE = 3;
	public static int SCORE;
	// 主角的移动方向
	public static double speedx, speedy;
	// 加速道具给主角加的速度
	public static int fishheroup;
	// 冰冻和磁铁道具
	public static boolean boolice, boolxi;
}
