/*
 * Shows either a pause menu or a level-complete popup over the game screen and hands the player's
 * choice back to GameScreenActivity. The constructor picks the layout from the dialog id and
 * routes each button's touches to onTouch. A touch-up, or back on the pause popup, stores an
 * action code in mActionId and then dismisses. The dismiss listener passes that code and the
 * dialog id to gameActivity.dialogAction, so the code must be stored before dismiss is called.
 */
package com.dorrarix.bricktobrick_30levels;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

public class DialogBox
extends Dialog
implements View.OnTouchListener
{
	/**
	 * mActionId starts at 0, which matches none of the action constants, so a dismissal that no
	 * button or back press chose reports 0.
	 */
	private int DialogId, mActionId;
	private MediaPlayer mPlayer;
	private boolean mSound_On_Off;
	private final int PAUSE_POPUP_ID=1, LEVEL_COMPLETE_POPUP_ID = 2, NEXT_PUZZLE=1, RESUME_GAME=2, REPLAY_GAME=3,MENU_SCREEN=4, GO_TO_PUZZLE_SCREEN=5, GO_TO_SPLASH_SCREEN=6;

	private ImageView mResume, mReplay, mPuzzle, mExit, mMenuScreen, mNext; 
	private Activity context;
	
	public DialogBox(final GameScreenActivity gameActivity, final int DialogId, 
						int mGeame_Id, final int CollectedStars, final int theme,
						boolean Sound_On_Off)
	{
		super(gameActivity, theme);
		context=gameActivity;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mSound_On_Off=Sound_On_Off;
		
		this.DialogId=DialogId;
		// A DialogId other than 1 or 2 sets no content view and leaves every button field null.
		switch(DialogId)
		{
		case PAUSE_POPUP_ID:
			setContentView(R.layout.pause_popup);
						
			mResume = (ImageView)findViewById(R.id.Pause_Resume_Button);
			mResume.setOnTouchListener(this);
			mReplay	= (ImageView)findViewById(R.id.Pause_ReStart_Button);
			mReplay.setOnTouchListener(this);
			mPuzzle	= (ImageView)findViewById(R.id.Pause_Puzzle_Button);
			mPuzzle.setOnTouchListener(this);
			mExit	= (ImageView)findViewById(R.id.Pause_Exit_Button);
			mExit.setOnTouchListener(this);
			
			break;
			
		case LEVEL_COMPLETE_POPUP_ID:
			setContentView(R.layout.levelcomplete_popup);
			
			ImageView star=(ImageView)findViewById(R.id.Winning_Star);
			// Relax mode hides the star; a star count outside 0..3 keeps the layout's own
			// background.
			if(mGeame_Id==keys.RELAX_MODE)
			{
				star.setVisibility(View.INVISIBLE);
			}
			else if(CollectedStars==0)
				star.setBackgroundResource(R.drawable.star0);
			else if(CollectedStars==1)
				star.setBackgroundResource(R.drawable.star1);
			else if(CollectedStars==2)
				star.setBackgroundResource(R.drawable.star2);
			else if(CollectedStars==3)
				star.setBackgroundResource(R.drawable.star3);
			
			mMenuScreen	= (ImageView)findViewById(R.id.Menu_Button);
			mMenuScreen.setOnTouchListener(this);
			mNext	= (ImageView)findViewById(R.id.Next_Button);
			mNext.setOnTouchListener(this);
			mReplay	= (ImageView)findViewById(R.id.Retry_Button);
			mReplay.setOnTouchListener(this);
			
						
			break;
		}
		
		setOnDismissListener( new DialogInterface.OnDismissListener()
		{
			public void onDismiss(DialogInterface dialog)
			{
				// Runs on every dismissal and reports whatever mActionId held last.
				gameActivity.dialogAction(mActionId, DialogId);
			}
		});
	}

	@Override
	public void onBackPressed()
	{
		// On the pause popup, back acts like Resume. On the level-complete popup, back is ignored,
		// so the player must tap a button.
		if(LEVEL_COMPLETE_POPUP_ID!=DialogId)
		{
			mActionId=RESUME_GAME;
			dismiss();
		}
	}
	
	public boolean onTouch(View v, MotionEvent event)
	{
		// On touch-down, only the pause buttons swap to a pressed drawable, which touch-up swaps
		// back. The level-complete buttons keep their image.
		if(event.getAction()==MotionEvent.ACTION_DOWN)
		{
			// Views are matched by looking up ids on each touch. On the level-complete layout the
			// pause ids find nothing, so these tests fail and the later branches match.
			if(v==findViewById(R.id.Pause_Resume_Button))
			{
				v.setBackgroundResource(R.drawable.resume1);
			}
			else if(v==findViewById(R.id.Pause_ReStart_Button))
			{
				v.setBackgroundResource(R.drawable.restart1);
			}
			else if(v==findViewById(R.id.Pause_Puzzle_Button))
			{
				v.setBackgroundResource(R.drawable.puzzles1);
			}
			else if(v==findViewById(R.id.Pause_Exit_Button))
			{
				v.setBackgroundResource(R.drawable.exit1);
			}
		}
		else if(event.getAction()==MotionEvent.ACTION_UP)
		{
			if(mSound_On_Off)
			{
				// Each tap gets its own player, which releases itself when the sound finishes, so
				// quick repeated taps can overlap.
				mPlayer=MediaPlayer.create(context, R.raw.tap);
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
			if(v==findViewById(R.id.Pause_Resume_Button))
			{
				v.setBackgroundResource(R.drawable.resume);
				mActionId=RESUME_GAME;
			}
			else if(v==findViewById(R.id.Pause_ReStart_Button))
			{
				v.setBackgroundResource(R.drawable.restart);
				mActionId=REPLAY_GAME;
			}
			else if(v==findViewById(R.id.Pause_Puzzle_Button))
			{
				v.setBackgroundResource(R.drawable.puzzles);
				mActionId=GO_TO_PUZZLE_SCREEN;
			}
			else if(v==findViewById(R.id.Pause_Exit_Button))
			{
				v.setBackgroundResource(R.drawable.exit);
				mActionId=GO_TO_SPLASH_SCREEN;
			}
			else if(v==findViewById(R.id.Next_Button))
			{
				mActionId=NEXT_PUZZLE;
			}
			else if(v==findViewById(R.id.Menu_Button))
			{
				mActionId=MENU_SCREEN;
			}
			else if(v==findViewById(R.id.Retry_Button))
			{
				mActionId=REPLAY_GAME;
			}
			// Every touch-up dismisses, even on a view no branch matched, and then the previous
			// mActionId is reported.
			dismiss();
		}
		
		// Returning true consumes the down event, so the same view goes on to receive the
		// ACTION_UP that makes the choice.
		return true;
	}
	
}
