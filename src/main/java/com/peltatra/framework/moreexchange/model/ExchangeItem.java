package com.peltatra.framework.moreexchange.model;

/** A game offered on the more-games screen. */
public class ExchangeItem {
	public String name;
	public String packageName;
}
