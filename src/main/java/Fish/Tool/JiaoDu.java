package Fish.Tool;

public class JiaoDu {

	/**
	 * 从(x1, y1)看(x2, y2)的角度a(0..359度)：按x -= speed*sin(360-a)、y += speed*cos(360-a)移动就朝着该点走。
	 */
	public static int getJiaoDu(int x1, int y1, int x2, int y2) {
		int a = (int) Math.round(Math.toDegrees(Math.atan2(x2 - x1, y2 - y1)));
		return (a + 360) % 360;
	}
}
