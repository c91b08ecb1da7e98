/*
 * Fetches the JSON at the given URL on the running thread and parses it with ConfigParser.load. It
 * then replaces application.configs and application.popups with the parsed lists and calls
 * application.checkImageVersion. When the app context is a GameApplication, the raw text is saved
 * as config.json. A non-200 response prints one line, and URL or read errors print a stack trace
 * before either list is cleared.
 */
package com.peltatra.framework;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Scanner;

class ConfigFetchTask implements Runnable {
	final BaseApplication application;
	private final String url;

	ConfigFetchTask(BaseApplication application, String url) {
		this.application = application;
		this.url = url;
	}

	@Override
	public void run() {
		try {
			URL url = new URL(this.url);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(30 * 1000);
			connection.setReadTimeout(30 * 1000);
			connection.setUseCaches(false);
			if (connection.getResponseCode() == 200) {
				InputStream is = connection.getInputStream();
				Scanner scanner = new Scanner(is);
				StringBuilder jsonString = new StringBuilder();
				while (scanner.hasNextLine()) {
					// nextLine drops the line breaks, so the body becomes one line before it
					// reaches ConfigParser.
					jsonString.append(scanner.nextLine());
				}
				is.close();
				ConfigParser parser = new ConfigParser(jsonString.toString());
				parser.load();
				application.configs.clear();
				application.configs.addAll(parser.getConfigs());
				application.popups.clear();
				application.popups.addAll(parser.getPopups());
				application.checkImageVersion();
				if (application.getApplicationContext() instanceof GameApplication) {
					GameApplication ga = (GameApplication) application.getApplicationContext();
					ga.saveJson(jsonString.toString(), "config.json");
				}
			} else {
				System.out.println("config json response code is not 200");
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
