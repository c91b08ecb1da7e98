package com.peltatra.framework;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Copies activity.url into the data directory under fileName, then renames it to newFileName with
 * the same extension.
 */
class FileDownloadTask implements Runnable {
	final RecommendActivity activity;

	FileDownloadTask(RecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HttpURLConnection conn = null;
		DataInputStream dis;
		FileOutputStream fos;
		String dataDir;
		try {
			URL url = new URL(activity.url);
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5 * 1000);
			dis = new DataInputStream(new BufferedInputStream(conn.getInputStream()));
			dataDir = activity.app.getPreferenceStore().getDataDir();
			fos = new FileOutputStream(dataDir + File.separator + activity.fileName + "."
					+ activity.extension);
			byte[] buffer = new byte[1024];
			int length = 0;
			while ((length = dis.read(buffer)) != -1) {
				fos.write(buffer, 0, length);
			}
			fos.flush();
			fos.close();
			dis.close();
			try {
				// The download is written under a temporary name, then moved to its final name
				File partFile = new File(dataDir, activity.fileName + "."
						+ activity.extension);
				File finalFile = new File(dataDir, activity.newFileName + "."
						+ activity.extension);
				// Called only once the copy has its final name; a failed rename, or any exception
				// before this point, skips it, and an exception is only printed.
				if (partFile.renameTo(finalFile)) {
					activity.onDownloadComplete();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The connection is released whether or not the download succeeded.
			if (conn != null) {
				conn.disconnect();
			}
		}

	}

}
