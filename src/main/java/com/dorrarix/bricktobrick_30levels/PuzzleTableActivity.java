/*
 * Shows a puzzle selection screen of thirty numbered buttons, each marked by its entry in the
 * rating array, and passes the chosen number on to GameScreenActivity. onCreate reads the sound
 * setting from shared preferences and the rating array and game mode from the launching intent.
 * Only after that does it call setButtons, which depends on those fields. Tapping a button plays
 * an optional tap sound, starts the game screen with the puzzle number, the same array and the
 * mode, and closes this screen.
 */
package com.dorrarix.bricktobrick_30levels;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

public class PuzzleTableActivity extends Activity {
	private Context context;
	/**
	 * Holds the values taken from the intent. Index k - 1 belongs to button k, so the array needs
	 * at least thirty entries.
	 */
	private int[] mReting;
	private MediaPlayer mPlayer;
	private int mGeame_Mode_Id;
	private boolean mSound_On_Off;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SharedPreferences mySharedPreferences = getSharedPreferences(keys.SHARED_PREF_NAME, MODE_PRIVATE);
		mSound_On_Off = mySharedPreferences.getBoolean(keys.SHERD_KEY_SOUND_ON_OFF, true);
		// Loading Puzzle screen...
		setContentView(R.layout.puzzle_screen);
		Intent intent = getIntent();
		mReting = intent.getIntArrayExtra(keys.mIntent_Key_GameData);
		// Falls back to relax mode when the launching intent carries no mode.
		mGeame_Mode_Id = intent.getIntExtra(keys.mIntent_Key_GameId, keys.RELAX_MODE);
		setButtons();
	}

	void setButtons() {
		TableLayout mTable = (TableLayout) findViewById(R.id.Puzzle_Table);
		// Counts from 1 to 30 across all rows, so the button at row i, column j gets k = (i - 1) *
		// 6 + j; for example, row 2, column 3 is button 9.
		int k = 1;
		for (int i = 1; i <= 5; i++) { // row
			TableRow row = new TableRow(this);
			LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			row.setLayoutParams(rowParams);
			for (int j = 1; j <= 6; j++) { // col
				Button btn = new Button(this);
				btn.setBackgroundResource(R.drawable.puzzle_button_bg);
				// The view id doubles as the puzzle number, which onClick reads back through
				// v.getId().
				btn.setId(k);
				setBaground(btn, k);
				btn.setText("" + k);
				k++;
				btn.setTextColor(Color.WHITE);
				btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public synchronized void onClick(View v) {
						if (mSound_On_Off) {
							// Each tap creates a new player and overwrites the field. The
							// completion listener releases the player that finished.
							mPlayer = MediaPlayer.create(context, R.raw.tap);
							mPlayer.setLooping(false);
							mPlayer.start();
							mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
										@Override
										public void onCompletion(
												MediaPlayer mp) {
											mp.release();
										}
									});
						}
						Intent intent = new Intent(context, GameScreenActivity.class);
						intent.putExtra(keys.mIntent_Key_PuzzleNo, v.getId());
						intent.putExtra(keys.mIntent_Key_GameData, mReting);
						intent.putExtra(keys.mIntent_Key_GameId, mGeame_Mode_Id);
						startActivity(intent);
						// Finishing removes this activity from the back stack once the game screen
						// has been started.
						finish();
					}
				});
				row.addView(btn);
			}
			mTable.addView(row);
		}
	}

	void setBaground(Button btn, int k) {
		// Any mode id other than relax gets star icons. Relax shows check for 1 and uncheck for 0,
		// while the other branch shows star0 to star3; for example, in challenge mode a value of 2
		// at mReting[4] puts star2 on button 5. Values outside these cases leave the button
		// without an icon.
		if (mGeame_Mode_Id == keys.RELAX_MODE) {
			switch (mReting[k - 1]) {
			case 0:
				btn.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.uncheck, 0);
				break;
			case 1:
				btn.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.check, 0);
				break;
			}
		} else { // Challenge_Mode
			switch (mReting[k - 1]) {
			case 0:
				btn.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.star0, 0);
				break;
			case 1:
				btn.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.star1, 0);
				break;
			case 2:
				btn.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.star2, 0);
				break;
			case 3:
				btn.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.star3, 0);
				break;
			}
		}

	}
}
