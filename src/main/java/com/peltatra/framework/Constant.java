package com.peltatra.framework;

/**
 * Where the ad server is. The setting adserver (a system property) points it elsewhere; it
 * defaults to the stand-in server on this machine.
 */
public class Constant {
	public static final String server = System.getProperty("adserver", "http://127.0.0.1:8765/");
	/** The app list. */
	public static final String url = server + "applist.json";
	/** The config that lists the popup and push JSONs. */
	public static final String configUrl = server + "config.json";
	public static final String publisherId = "stand-in";
}
