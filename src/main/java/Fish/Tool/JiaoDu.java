package Fish.Tool;

public class JiaoDu {

	/**
	 * The angle a (0..359 degrees) from (x1, y1) to (x2, y2): moving by x -= speed*sin(360-a) and
	 * y += speed*cos(360-a) goes straight toward the point.
	 */
	public static int getJiaoDu(int x1, int y1, int x2, int y2) {
		int a = (int) Math.round(Math.toDegrees(Math.atan2(x2 - x1, y2 - y1)));
		return (a + 360) % 360;
	}
}
