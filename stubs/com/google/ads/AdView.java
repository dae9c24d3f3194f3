// Stand-in for the AdMob ad SDK's banner view: an ad service is not rebuilt here. It serves no ad
// and calls no network, so destroy has nothing to release; like a banner whose ad never loaded,
// it keeps no size.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	/**
	 * Drops adSize and adUnitId, which the SDK uses for the banner.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}
}
