/*
 * Lets the player pick relax or challenge mode, then opens either the puzzle table or the game
 * screen, chosen by a boolean extra from the launching intent. onCreate builds a full-screen
 * layout, reads the sound preference, sends touches on both mode buttons to onTouch and adds a
 * banner ad. When a button is released, onTouch plays a tap sound, loads that mode's star ratings
 * through getStarRetingData, and passes the ratings array and mode id to the next activity before
 * finishing.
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

public class SelectModeActivity extends Activity implements View.OnTouchListener {
	/**
	 * Ratings for up to 60 levels; the array is reused, so entries past the stored list keep their
	 * earlier values.
	 */
	private int[] mReting = new int[60];
	private int mGeame_Mode_Id;
	private SharedPreferences mySharedPreferences;
	private String mStraReting;
	private MediaPlayer mPlayer;
	private boolean mSound_On_Off;
	private boolean mShow_Puzzles;
	private AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature has to be requested before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.selectmode);

		Intent Mintent = getIntent();
		// True sends the player to PuzzleTableActivity instead of GameScreenActivity.
		mShow_Puzzles = Mintent.getBooleanExtra(
				keys.mIntent_Key_PuzzleButton, false);

		mySharedPreferences = getSharedPreferences(keys.SHARED_PREF_NAME, MODE_PRIVATE);
		// Sound stays on unless the player has stored false.
		mSound_On_Off = mySharedPreferences.getBoolean(
				keys.SHERD_KEY_SOUND_ON_OFF, true);

		Button mButTemp = (Button) findViewById(R.id.RelaxMode_Button);
		mButTemp.setOnTouchListener(this);
		mButTemp = (Button) findViewById(R.id.ChallengeMode_Button);
		mButTemp.setOnTouchListener(this);

		this.adView = new AdView(this, AdSize.BANNER, keys.ADMOB_GAMEID);
		RelativeLayout ly = (RelativeLayout) findViewById(R.id.SelectMode_Layout);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// The banner sits at the bottom, 150 pixels in from the left.
		params.setMargins(150, 0, 0, 0);
		ly.addView(adView, params);
		adView.loadAd(new AdRequest());

	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	public synchronized boolean onTouch(View v, MotionEvent Mevent) {
		// Only the release acts; returning true below consumes the whole gesture, so the down
		// event goes no further.
		if (Mevent.getAction() == MotionEvent.ACTION_UP) {
			if (mSound_On_Off) {
				mPlayer = MediaPlayer.create(this, R.raw.tap);
				mPlayer.setLooping(false);
				mPlayer.start();
				// Each tap makes a new player that releases itself when the sound ends.
				mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer arg0) {
						arg0.release();
					}
				});
			}
			Intent Mintent;
			if (mShow_Puzzles)
				Mintent = new Intent(this, PuzzleTableActivity.class);
			else
				Mintent = new Intent(this, GameScreenActivity.class);

			if (v == findViewById(R.id.RelaxMode_Button)) {
				mStraReting = keys.RELAX_MODE_DATA;
				mGeame_Mode_Id = keys.RELAX_MODE;
			} else if (v == findViewById(R.id.ChallengeMode_Button)) {
				mStraReting = keys.CHALLENGE_MODE_DATA;
				mGeame_Mode_Id = keys.CHALLENGE_MODE;
			}
			getStarRetingData();
			Mintent.putExtra(keys.mIntent_Key_GameData, mReting);
			Mintent.putExtra(keys.mIntent_Key_GameId, mGeame_Mode_Id);

			startActivity(Mintent);
			// Finishing takes this screen off the back stack.
			finish();
		}
		return true;
	}

	// Star ratings are stored as a "!"-separated list of integers.
	void getStarRetingData() {
		// Example: "3!2!0" fills entries 0 to 2 with 3, 2 and 0; with no saved key, every entry is
		// reset to 0.
		if (mySharedPreferences.contains(mStraReting)) {
			String mTempReting = mySharedPreferences.getString(mStraReting, "");
			String[] mTempRetingSplit = mTempReting.split("!");
			for (int i = 0; i < mTempRetingSplit.length; i++)
				mReting[i] = Integer.parseInt(mTempRetingSplit[i]);
		} else {
			for (int i = 0; i < mReting.length; i++)
				mReting[i] = 0;
		}
	}
}
