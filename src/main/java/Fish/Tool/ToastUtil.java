package Fish.Tool;

import android.app.Activity;
import android.widget.Toast;

public class ToastUtil {

	/** 在UI线程显示短提示 */
	public static void showMessage(final Activity activity, final String message) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
