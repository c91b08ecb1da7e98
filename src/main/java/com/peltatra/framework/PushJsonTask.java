package com.peltatra.framework;

import android.text.TextUtils;

import com.peltatra.framework.model.JsonRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Scanner;

class PushJsonTask implements Runnable {
	private final JsonRequest request;
	final BaseApplication application;

	PushJsonTask(BaseApplication application, JsonRequest request) {
		this.application = application;
		this.request = request;
	}

	@Override
	public void run() {
		try {
			URL url = new URL(request.url);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(30 * 1000);
			connection.setReadTimeout(30 * 1000);
			connection.setUseCaches(false);
			if (connection.getResponseCode() == 200) {
				InputStream is = connection.getInputStream();
				Scanner scanner = new Scanner(is);
				StringBuilder jsonString = new StringBuilder();
				while (scanner.hasNextLine()) {
					jsonString.append(scanner.nextLine());
				}
				PushJsonParser parser = new PushJsonParser(jsonString.toString());
				parser.parse();
				// Messages are appended, not replaced, so each successful run adds one more entry.
				application.pushMessages.add(parser.getMessage());
				is.close();

				PushMessage message = parser.getMessage();
				if (!TextUtils.isEmpty(message.url) && message.url.startsWith("http://")) {
					application.downloadImage(message.url);
				}
				if (application.getApplicationContext() instanceof GameApplication) {
					((GameApplication) application.getApplicationContext()).saveJson(
							jsonString.toString(), request.name);
				}

			} else {
				System.out.println("push " + request.name + " json response code is not 200");
			}
		} catch (MalformedURLException e) {
		} catch (IOException e) {
		}
	}
}
