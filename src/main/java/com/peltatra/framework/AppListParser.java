/*
 * Turns the app-list JSON into AppItem objects, mapping pname to packageName and img to url, with
 * an empty default for each key, and collects them in order for getApps.
 */
package com.peltatra.framework;

import com.peltatra.framework.model.AppItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the app list {"apps": [{"name", "pname", "img"}, ...]}; malformed JSON gives no apps.
 */
public class AppListParser extends PopupConfigParser {
	private final String json;
	/**
	 * Filled by parse and never cleared, so each parse call appends to what is already here.
	 */
	private final List<AppItem> apps = new ArrayList<AppItem>();

	public AppListParser(String json) {
		super(json);
		this.json = json;
	}

	@Override
	public void parse() {
		// A missing apps key or a non-object entry throws and ends the loop; items added before
		// that stay in the list.
		try {
			JSONArray array = new JSONObject(json).getJSONArray("apps");
			for (int i = 0, j = array.length(); i < j; i++) {
				JSONObject object = array.getJSONObject(i);
				AppItem item = new AppItem();
				item.name = getString(object, "name", "");
				item.packageName = getString(object, "pname", "");
				item.url = getString(object, "img", "");
				apps.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public List<AppItem> getApps() {
		return apps;
	}
}
