package com.peltatra.framework.ui;

/** Told when the user cancels an SDK dialog. */
public interface OnCancelListener {
	void onCancelEvent();
}
