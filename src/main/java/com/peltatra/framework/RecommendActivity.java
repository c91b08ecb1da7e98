package com.peltatra.framework;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import java.io.File;

/**
 * Started with a file's address: downloads it into the PreferenceStore's data dir under a
 * temporary name, renames it to its own name, then hands it on to the app that opens it.
 */
public class RecommendActivity extends Activity {
	String url;
	BaseApplication app;
	/** The temporary name, the final one, and the extension both keep. */
	String fileName, newFileName, extension;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (BaseApplication) getApplication();
		url = getIntent().getDataString();
		String name = Uri.parse(url).getLastPathSegment();
		newFileName = name.substring(0, name.lastIndexOf('.'));
		extension = name.substring(name.lastIndexOf('.') + 1);
		fileName = newFileName + ".part";
		TextView text = new TextView(this);
		text.setText("Downloading " + name);
		setContentView(text);
		new Thread(new FileDownloadTask(this)).start();
	}

	void onDownloadComplete() {
		final File file = new File(app.getPreferenceStore().getDataDir(), newFileName + "." + extension);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(file),
						MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				finish();
			}
		});
	}
}
