package com.peltatra.framework;

/** Filled by PushJsonParser; url is the address of its image. */
public class PushMessage {
	public String url;
}
