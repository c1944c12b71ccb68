// Stand-in for the ad service's banner view: it lets the app's code run and never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * This stub loads nothing; the real view requests and shows a banner.
	 */
	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
