package com.peltatra.framework.ui;

/** Told after the user confirms the exit dialog. */
public interface OnExitListener {
	void onExitEvent();
}
