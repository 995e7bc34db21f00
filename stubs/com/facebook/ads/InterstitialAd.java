// Stand-in for the Facebook Audience Network SDK, which is not rebuilt: a full-screen ad that, with
// no ad network to reach, never loads and so is never shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
	public InterstitialAd(Context context, String placementId) {
	}

	public void loadAd() {
	}

	public boolean isAdLoaded() {
		return false;
	}

	public void show() {
	}
}
