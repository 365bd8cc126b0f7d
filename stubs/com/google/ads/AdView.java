/*
 * Stand-in for the ad SDK's banner view: no ad service is reached and nothing is shown.
 * Only the members that Pairs calls are here.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
