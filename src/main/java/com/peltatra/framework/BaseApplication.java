package com.peltatra.framework;

import android.app.Application;

import com.peltatra.framework.model.AppItem;
import com.peltatra.framework.model.JsonRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the PreferenceStore and what the fetch tasks bring: the app list, the config's push and
 * popup JSONs, and what those JSONs hold.
 */
public class BaseApplication extends Application {
	final List<AppItem> apps = new CopyOnWriteArrayList<AppItem>();
	final List<JsonRequest> configs = new CopyOnWriteArrayList<JsonRequest>();
	final List<JsonRequest> popups = new CopyOnWriteArrayList<JsonRequest>();
	final List<PopupConfig> splashConfigs = new CopyOnWriteArrayList<PopupConfig>();
	final List<PushMessage> pushMessages = new CopyOnWriteArrayList<PushMessage>();
	private PreferenceStore preferenceStore;

	@Override
	public void onCreate() {
		super.onCreate();
		preferenceStore = new PreferenceStore(this);
		preferenceStore.incrementAppStarts();
	}

	public PreferenceStore getPreferenceStore() {
		return preferenceStore;
	}

	/** Fetches the config and the app list in the background. */
	void fetch() {
		new Thread(new ConfigFetchTask(this, Constant.configUrl)).start();
		new Thread(new AppListFetchTask(this)).start();
	}

	void downloadImage(String url) {
		new Thread(new ImageDownloadTask(this, url)).start();
	}

	/** Goes on to the popup and push JSONs that the new config lists. */
	void checkImageVersion() {
		splashConfigs.clear();
		pushMessages.clear();
		for (JsonRequest request : popups) {
			new Thread(new SplashJsonTask(this, request)).start();
		}
		for (JsonRequest request : configs) {
			new Thread(new PushJsonTask(this, request)).start();
		}
	}
}
