package com.peltatra.framework;

import com.peltatra.framework.moreexchange.model.ExchangeItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The game's application: caches images in imageDir and saves the fetched JSON in its files.
 */
public class GameApplication extends BaseApplication {
	public static String imageDir;

	@Override
	public void onCreate() {
		super.onCreate();
		File dir = new File(getFilesDir(), "images");
		dir.mkdirs();
		imageDir = dir.getPath();
	}

	/** Where ImageDownloadTask caches the image at url. */
	static File cachedImage(String url) {
		return new File(imageDir, "img-" + url.hashCode());
	}

	public void saveJson(String json, String name) {
		try (FileOutputStream fos = new FileOutputStream(new File(getFilesDir(), name))) {
			fos.write(json.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void saveAppListJson(String json) {
		saveJson(json, "applist.json");
	}

	public void saveAppJson(String json) {
		saveJson(json, "app.json");
	}

	/** The games of the app list, for the more-games screen. */
	public List<ExchangeItem> getGameList() {
		return new ArrayList<ExchangeItem>(apps);
	}
}
