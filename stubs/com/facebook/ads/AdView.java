// Stand-in for the Facebook Audience Network SDK, which is not rebuilt: a banner that, with no ad
// network to reach, reports an error to its listener on every load.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
	private AdListener listener;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		if (listener != null) {
			listener.onError(this, new AdError());
		}
	}

	public void destroy() {
		listener = null;
	}
}
