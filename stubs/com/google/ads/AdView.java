/*
 * Stand-in for the old AdMob SDK's AdView (an ad service, not rebuilt): a banner-sized box marked
 * as an ad. loadAd loads nothing.
 */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Activity activity, AdSize size, String publisherId) {
		super(activity);
		float density = activity.getResources().getDisplayMetrics().density;
		setWidth((int) (size.width * density));
		setHeight((int) (size.height * density));
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.rgb(255, 235, 130));
		setTextColor(Color.BLACK);
		setText("AD (stand-in banner)");
	}

	public void loadAd(AdRequest request) {
	}
}
