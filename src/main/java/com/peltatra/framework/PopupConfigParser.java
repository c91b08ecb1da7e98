/*
 * Turns one JSON object string into a PopupConfig. The constructor stores the text and creates an
 * empty config, and parse fills that config through the getInt, getString and getStringArray
 * helpers. Each helper returns its default when the key is absent or the value cannot be
 * converted. getConfig returns the same object, which is populated only after parse runs.
 */
package com.peltatra.framework;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopupConfigParser {
	private PopupConfig config;
	private String json;

	public PopupConfigParser(String json) {
		this.json = json;
		this.config = new PopupConfig();
	}

	public int getInt(JSONObject object, String name, int defaultValue) {
		if (object != null && object.has(name)) {
			try {
				// The value is stringified and trimmed first, so both 7 and " 7 " give 7. A
				// non-numeric value keeps the default.
				defaultValue = Integer.parseInt(object.get(name).toString().trim());
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return defaultValue;
	}

	public PopupConfig getConfig() {
		return config;
	}

	public String getString(JSONObject object, String name, String defaultValue) {
		if (object != null && object.has(name)) {
			try {
				defaultValue = object.get(name).toString().trim();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return defaultValue;
	}

	public String[] getStringArray(JSONObject object, String name, String[] defaultValue) {
		if (object != null && object.has(name)) {
			try {
				JSONArray array = object.getJSONArray(name);
				List<String> list = new ArrayList<String>();
				for (int i = 0, j = array.length(); i < j; i++) {
					// One unreadable element fails the whole array, so the default is returned
					// rather than a partial list.
					list.add(String.valueOf(array.getString(i)));
				}
				defaultValue = list.toArray(new String[0]);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return defaultValue;
	}

	public void parse() {
		try {
			// If the text is not a JSON object, this throws and every field keeps its Java
			// default: null strings and arrays, and a duration of 0.
			JSONObject object = new JSONObject(json);
			if (object != null) {
				config.imageUrl = getString(object, "img", "");
				config.actionUrl = getString(object, "action", "");
				config.packageName = getString(object, "pname", "");
				// duration falls back to 5. The three arrays fall back to empty arrays, so after a
				// successful parse none of them is null.
				config.duration = getInt(object, "duration", 5);
				config.filters = getStringArray(object, "filters", new String[0]);
				config.okButtons = getStringArray(object, "ok", new String[0]);
				config.closeButtons = getStringArray(object, "close", new String[0]);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
