package com.peltatra.framework;

import android.text.TextUtils;

import com.peltatra.framework.model.JsonRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Scanner;

class SplashJsonTask implements Runnable {
	private final JsonRequest request;
	final BaseApplication application;

	SplashJsonTask(BaseApplication application, JsonRequest request) {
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
				PopupConfigParser parser = new PopupConfigParser(jsonString.toString());
				parser.parse();
				// A malformed body still adds a config, because parse catches its own errors and
				// leaves the fields at null or 0. isEmpty below also covers a null imageUrl.
				application.splashConfigs.add(parser.getConfig());
				is.close();

				PopupConfig config = parser.getConfig();
				if (!TextUtils.isEmpty(config.imageUrl) && config.imageUrl.startsWith("http://")) {
					application.downloadImage(config.imageUrl);
				}
				if (application.getApplicationContext() instanceof GameApplication) {
					((GameApplication) application.getApplicationContext()).saveJson(
							jsonString.toString(), request.name);
				}

			} else {
				System.out.println("splash " + request.name + " json response code is not 200");
			}
		} catch (MalformedURLException e) {
		} catch (IOException e) {
		}
	}
}
