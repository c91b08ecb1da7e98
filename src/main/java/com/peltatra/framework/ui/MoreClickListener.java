package com.peltatra.framework.ui;

/** Takes over the exit dialog's more-games button. */
public interface MoreClickListener {
	void onMoreClick();
}
