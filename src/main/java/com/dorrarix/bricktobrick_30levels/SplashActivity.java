/*
 * Menu screen with three image buttons. Pressing one swaps in its pressed image. Releasing it
 * restores the image, plays a tap sound when sound is on, and starts the chosen screen: Play and
 * Puzzles both open SelectModeActivity, with a boolean extra telling which was pressed, and
 * Options opens OptionScreenActivity.
 */
package com.dorrarix.bricktobrick_30levels;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Menu screen that starts the game. It stays below the screens it opens, so leaving the game
 * comes back here.
 */
public class SplashActivity extends Activity implements View.OnTouchListener
{
	/**
	 * Refers only to the latest tap's player; each player releases itself when its sound ends.
	 */
	private MediaPlayer mPlayer;
	/**
	 * Sound switch; it is true when no setting has been saved yet.
	 */
	private boolean mSound_On_Off;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
									WindowManager.LayoutParams.FLAG_FULLSCREEN);	
		
		setContentView(R.layout.splash);
		
		// The three buttons share this listener, and onTouch tells them apart by comparing the
		// touched view with each id's lookup.
		this.findViewById(R.id.Play_Button).setOnTouchListener(this);
		this.findViewById(R.id.Puzzle_Button).setOnTouchListener(this);
		this.findViewById(R.id.Option_Button).setOnTouchListener(this);
	}

	/**
	 * The sound flag is read each time this screen comes to the front, since the options screen
	 * may have changed it.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		mSound_On_Off = getSharedPreferences(keys.SHARED_PREF_NAME, Activity.MODE_PRIVATE).getBoolean(keys.SHERD_KEY_SOUND_ON_OFF, true);
	}

	@Override
	public synchronized boolean onTouch(View v, MotionEvent event) 
	{
		// Down only shows the pressed image, so nothing starts until the finger lifts.
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			if(v == this.findViewById(R.id.Play_Button))
			{
				v.setBackgroundResource(R.drawable.play1); 
			}
			else if(v == this.findViewById(R.id.Puzzle_Button))
			{
				v.setBackgroundResource(R.drawable.puzzles1); 
			}
			else if(v == this.findViewById(R.id.Option_Button))
			{
				v.setBackgroundResource(R.drawable.options1); 
			}
		}
		
		else if(event.getAction() == MotionEvent.ACTION_UP)
		{
			if(mSound_On_Off)
			{
				// A new player is made for each tap, so taps in quick succession can overlap.
				mPlayer = MediaPlayer.create(SplashActivity.this, R.raw.tap);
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
			
			// Stays null for a view that is none of the three, and then nothing starts.
			Intent StartMenuIntent = null;
			if(v == this.findViewById(R.id.Play_Button))
			{
				v.setBackgroundResource(R.drawable.play); 
				StartMenuIntent = new Intent(this,SelectModeActivity.class);
				StartMenuIntent.putExtra(keys.mIntent_Key_PuzzleButton, false);
			}
			else if(v == this.findViewById(R.id.Puzzle_Button))
			{
				v.setBackgroundResource(R.drawable.puzzles); 
				StartMenuIntent = new Intent(this,SelectModeActivity.class);
				StartMenuIntent.putExtra(keys.mIntent_Key_PuzzleButton, true);
			}
			else if(v == this.findViewById(R.id.Option_Button))
			{
				v.setBackgroundResource(R.drawable.options); 
				StartMenuIntent = new Intent(this,OptionScreenActivity.class);
			}
			
			if(StartMenuIntent != null)
			{
				startActivity(StartMenuIntent);
			}
		}
		
		// Returning true consumes every action, so the buttons' own click handling never runs.
		return true;
	}
}
