/*
 * Shows the full-screen, untitled credits layout with a banner ad pinned to the bottom centre. The
 * ad is loaded in onCreate and released in onDestroy.
 */
package com.dorrarix.bricktobrick_30levels;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;


public class CreditsActivity extends Activity 
{
	private AdView adView;
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.creditscreen);
		
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		// Add the AdView to the view hierarchy. The view will have no size
		// until the ad is loaded.
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.Credits_Layout);
		// Wrap-content size plus the bottom and horizontal-centre rules place the banner at the
		// bottom middle of Credits_Layout.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout.addView(adView, params);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);	
		
	}

	@Override
	protected void onDestroy()
	{
		// Releases the ad view made in onCreate before the activity itself is torn down.
		adView.destroy();
		super.onDestroy();
	}
}
