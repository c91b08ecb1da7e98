/*
 * Clears SDK.isOpened when the dialog closes, and makes SDK.adView visible again if one is set.
 */
package com.peltatra.framework;

import android.content.DialogInterface;
import android.view.View;

class AdDismissListener implements DialogInterface.OnDismissListener {
	@Override
	public void onDismiss(DialogInterface dialog) {
		SDK.isOpened = false;
		if (SDK.adView != null) {
			SDK.adView.setVisibility(View.VISIBLE);
		}
	}

}
