package com.peltatra.framework.model;

import com.peltatra.framework.moreexchange.model.ExchangeItem;

/** An app of the fetched app list, with the address of its image. */
public class AppItem extends ExchangeItem {
	public String url;
}
