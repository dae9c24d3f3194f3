/*
 * Shows the options screen, with help, credits and sound buttons and a bottom banner ad. A touch
 * down swaps help or credits to a pressed image. A touch up restores the image and opens the help
 * or credits screen, or flips the sound flag and its icon, playing a tap if sound was on. onCreate
 * reads the flag from shared preferences and onPause writes it back under the key
 * GameScreenActivity also reads.
 */
package com.dorrarix.bricktobrick_30levels;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class OptionScreenActivity extends Activity implements View.OnTouchListener
{
	private AdView adView;
	private MediaPlayer mPlayer;
	private boolean mSound_On_Off;


	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
									WindowManager.LayoutParams.FLAG_FULLSCREEN);	
		
		setContentView(R.layout.option_screen);
		
		SharedPreferences mySharedPreferences = getSharedPreferences(keys.SHARED_PREF_NAME, Activity.MODE_PRIVATE);
		mSound_On_Off = mySharedPreferences.getBoolean(keys.SHERD_KEY_SOUND_ON_OFF,true);
		
		Button mHelpButton = (Button)this.findViewById(R.id.Help_Button);
		mHelpButton.setOnTouchListener(this);
		
		Button mCreditsButton = (Button)this.findViewById(R.id.Credits_Button);
		mCreditsButton.setOnTouchListener(this);
		
		Button mSoundButton = (Button)this.findViewById(R.id.sound);
		mSoundButton.setOnTouchListener(this);
		
		// The icon starts out matching the saved setting.
		if(mSound_On_Off)
		mSoundButton.setBackgroundResource(R.drawable.soundon);
		else
		mSoundButton.setBackgroundResource(R.drawable.soundoff);
		
		adView = new AdView(this, AdSize.BANNER, keys.ADMOB_GAMEID);
		RelativeLayout mAdLayout = (RelativeLayout)this.findViewById(R.id.Option_Layout);
		RelativeLayout.LayoutParams mAdParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		mAdParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
		mAdParams.setMargins(150, 0, 0, 0);
		mAdLayout.addView(adView, mAdParams);
		adView.loadAd(new AdRequest()); 
	}

	/**
	 * Buttons are identified by comparing v with findViewById results. Returning true consumes
	 * each event, so the up event arrives. The tap sound checks the flag before a toggle, so
	 * turning sound on is silent and turning it off still plays.
	 */
	@Override
	public synchronized boolean onTouch(View v, MotionEvent event) 
	{
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			if(v == this.findViewById(R.id.Help_Button))
			{
				v.setBackgroundResource(R.drawable.help1); 
			}
			else if(v == this.findViewById(R.id.Credits_Button))
			{
				v.setBackgroundResource(R.drawable.credits1); 
			}
		}
		
		else if(event.getAction() == MotionEvent.ACTION_UP)
		{
			if(mSound_On_Off)
			{
				// Each tap gets a new player, which its completion listener releases when the
				// sound ends.
				mPlayer = MediaPlayer.create(OptionScreenActivity.this, R.raw.tap);
				mPlayer.setLooping(false);
				mPlayer.start();
				mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
				{
					public void onCompletion(MediaPlayer mp) 
					{
						mp.release();
					}
				});
			}
			
			Intent StartMenuIntent = null;
			if(v == this.findViewById(R.id.Help_Button))
			{
				v.setBackgroundResource(R.drawable.help); 
				StartMenuIntent = new Intent(this,HelpActivity.class);
			}
			else if(v == this.findViewById(R.id.Credits_Button))
			{
				v.setBackgroundResource(R.drawable.credits); 
				StartMenuIntent = new Intent(this,CreditsActivity.class);
			}
			else if(v == this.findViewById(R.id.sound))
			{
				
				if(mSound_On_Off)
				{	
					mSound_On_Off = false;
					v.setBackgroundResource(R.drawable.soundoff); 
				}
				else
				{
					mSound_On_Off = true;
					v.setBackgroundResource(R.drawable.soundon);
				}
			}
			
			if(StartMenuIntent != null)
			{
				startActivity(StartMenuIntent);
			}
		}
		
		return true;
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		SharedPreferences mySharedPreferences = getSharedPreferences(keys.SHARED_PREF_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor =  mySharedPreferences.edit();
		// Written on every pause, so a game started afterwards reads the new setting.
		editor.putBoolean(keys.SHERD_KEY_SOUND_ON_OFF, mSound_On_Off);
		editor.commit();
	}

	@Override
	protected void onDestroy()
	{
		// onCreate creates the ad unconditionally, so it is destroyed here without a null check.
		adView.destroy();
		super.onDestroy();
	}
}
