// Stand-in for Google Mobile Ads (AdMob), which is not rebuilt: a banner view that a layout inflates;
// with no ad network to reach, a load fills nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
	}
}
