package com.peltatra.framework;

import org.json.JSONObject;

/** Parses one push JSON {"img": ...}; malformed JSON leaves the message's url null. */
public class PushJsonParser extends PopupConfigParser {
	private final String json;
	private final PushMessage message = new PushMessage();

	public PushJsonParser(String json) {
		super(json);
		this.json = json;
	}

	@Override
	public void parse() {
		try {
			message.url = getString(new JSONObject(json), "img", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public PushMessage getMessage() {
		return message;
	}
}
