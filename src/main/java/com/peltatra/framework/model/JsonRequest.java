package com.peltatra.framework.model;

/** A JSON that the config lists: the name it is saved under and its address. */
public class JsonRequest {
	public String name;
	public String url;
}
