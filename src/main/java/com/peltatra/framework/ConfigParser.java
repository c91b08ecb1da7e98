/*
 * Splits the config JSON into two JsonRequest lists, push entries into configs and popup entries
 * into popups. load must run before the getters hold anything. Each list keeps the order of its
 * array. Because optJSONArray is used, a missing or non-array key only leaves that list empty.
 */
package com.peltatra.framework;

import com.peltatra.framework.model.JsonRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the config {"push": [{"name", "url"}, ...], "popup": [...]}: configs are the push JSONs
 * it lists, popups the popup JSONs. Malformed JSON gives empty lists.
 */
public class ConfigParser extends PopupConfigParser {
	private final String json;
	private final List<JsonRequest> configs = new ArrayList<JsonRequest>();
	private final List<JsonRequest> popups = new ArrayList<JsonRequest>();

	public ConfigParser(String json) {
		super(json);
		this.json = json;
	}

	public void load() {
		try {
			// A malformed string throws here, before either list is touched, so both stay empty.
			JSONObject object = new JSONObject(json);
			read(object.optJSONArray("push"), configs);
			read(object.optJSONArray("popup"), popups);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void read(JSONArray array, List<JsonRequest> list) {
		// A null array counts as length 0, so the loop body never runs for it.
		for (int i = 0, j = array == null ? 0 : array.length(); i < j; i++) {
			JSONObject object = array.optJSONObject(i);
			JsonRequest request = new JsonRequest();
			request.name = getString(object, "name", "");
			request.url = getString(object, "url", "");
			list.add(request);
		}
	}

	public List<JsonRequest> getConfigs() {
		return configs;
	}

	public List<JsonRequest> getPopups() {
		return popups;
	}
}
