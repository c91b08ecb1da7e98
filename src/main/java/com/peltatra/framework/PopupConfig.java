/*
 * Public fields for one popup, filled from JSON by PopupConfigParser.parse.
 */
package com.peltatra.framework;

public class PopupConfig {
	public String imageUrl;
	public String actionUrl;
	public String packageName;
	public int duration;
	public String[] filters;
	public String[] okButtons;
	public String[] closeButtons;
}
