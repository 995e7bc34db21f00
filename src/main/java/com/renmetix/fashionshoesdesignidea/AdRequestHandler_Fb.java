package com.renmetix.fashionshoesdesignidea;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.InterstitialAd;

/**
 * The Facebook interstitial of a viewer: requested when the viewer opens, shown on delete only
 * once it has loaded.
 */
public class AdRequestHandler_Fb 
{
	Activity activity;
	InterstitialAd interstitialAd;

	public AdRequestHandler_Fb(Context context, Activity activity)
	{
		this.activity = activity;
	}

	public void requestIntrestial_handler(Context context)
	{
		interstitialAd = new InterstitialAd(activity, context.getString(R.string.fb_interstitial));
		interstitialAd.loadAd();
	}

	public void showInterstitial()
	{
		if (interstitialAd != null && interstitialAd.isAdLoaded())
		{
			interstitialAd.show();
		}
	}
}
