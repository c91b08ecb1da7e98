package com.peltatra.framework;

import android.text.TextUtils;

import com.peltatra.framework.model.AppItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Scanner;

class AppListFetchTask implements Runnable {
	final BaseApplication application;

	AppListFetchTask(BaseApplication application) {
		this.application = application;
	}

	@Override
	public void run() {
		try {
			URL url = new URL(Constant.url);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(30 * 1000);
			connection.setReadTimeout(30 * 1000);
			connection.setUseCaches(false);
			if (connection.getResponseCode() == 200) {
				InputStream is = connection.getInputStream();
				Scanner scanner = new Scanner(is);
				StringBuilder jsonString = new StringBuilder();
				while (scanner.hasNextLine()) {
					// nextLine strips line breaks, so the lines are joined with no separator
					// before parsing.
					jsonString.append(scanner.nextLine());
				}
				is.close();
				AppListParser parser = new AppListParser(jsonString.toString());
				parser.parse();
				// The clear happens only after a 200 body has been read, so an earlier failure
				// leaves the previous apps in place.
				application.apps.clear();
				application.apps.addAll(parser.getApps());
				for (int i = 0, j = application.apps.size(); i < j; i++) {
					AppItem item = application.apps.get(i);
					if (!TextUtils.isEmpty(item.url) && item.url.startsWith("http://")) {
						application.downloadImage(item.url);
					}
				}
				if (application.getApplicationContext() instanceof GameApplication) {
					GameApplication ga = (GameApplication) application.getApplicationContext();
					ga.saveAppListJson(jsonString.toString());
					ga.saveAppJson(jsonString.toString());
				}
			} else {
				System.out.println("app json response code is not 200");
			}
		} catch (MalformedURLException e) {
		} catch (IOException e) {
		}
	}
}
