/*
 * Downloads one image URL on the running thread. It streams the body, 1024 bytes at a time, into
 * the file that GameApplication.cachedImage returns for that URL string. Only a 200 response
 * writes a file; other codes do nothing, and URL or I/O errors print a stack trace.
 */
package com.peltatra.framework;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class ImageDownloadTask implements Runnable {
	final BaseApplication application;
	private final String url;

	ImageDownloadTask(BaseApplication application, String url) {
		this.application = application;
		this.url = url;
	}

	@Override
	public void run() {
		try {
			URL url = new URL(this.url);
			InputStream inputStream;
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(30 * 1000);
			connection.setReadTimeout(30 * 1000);
			if (connection.getResponseCode() == 200) {
				inputStream = connection.getInputStream();
				// Cached images are named after the hash of their URL
				FileOutputStream fileOutputStream = new FileOutputStream(
						GameApplication.cachedImage(this.url));
				BufferedInputStream bufferedStream = new BufferedInputStream(inputStream);
				int length = 0;
				byte[] buffer = new byte[1024];
				// read returns -1 at end of stream, and only the bytes actually read are written,
				// so a short last chunk is copied exactly.
				while ((length = bufferedStream.read(buffer)) != -1) {
					fileOutputStream.write(buffer, 0, length);
				}
				fileOutputStream.flush();
				fileOutputStream.close();
				inputStream.close();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
