/*
 * Runs one puzzle of a thirty-level brick game in relax or challenge mode. onCreate picks the
 * level from the intent or saved preferences, sizes images by a screen scale, builds a 12x16 grid
 * of brick ImageViews from the shared mPuzzle array, and stacks a GameScreen view and a navigation
 * bar on top. Touches on the bar move between levels, undo moves or open a pause dialog, and
 * dialog choices come back through dialogAction. In challenge mode an ETDisplay timer is rebuilt
 * on each window focus gain and saved on focus loss, and its minutes set the star rating. Ratings
 * and level are saved in onPause.
 */
package com.dorrarix.bricktobrick_30levels;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class GameScreenActivity extends Activity implements View.OnTouchListener
{
	/**
	 * Horizontal and vertical scale relative to an 800x480 layout; scaleFactor must set them
	 * before any bitmap is scaled, because both scaleImage methods multiply by them.
	 */
	public static float scaleX;
	public static float scaleY;
	FrameLayout fm;
	public GameScreen gameScreen;
	private ImageView[][] mBrickImages;
	/**
	 * Cell codes for 12 rows by 16 columns; the same array object is passed to CreatePuzzle and
	 * GameScreen, and setPuzzle hides the brick of any cell holding 0.
	 */
	public static final int[][] mPuzzle = new int[12][16];
	private static CreatePuzzle mCreatePuzzle;
	private TextView mPuzzleTextView,mTimerTextView;
	private Bitmap mUndo0,mUndo1,mUndo2,mUndo3;
	private ETDisplay mEtdisplay;
	
	/**
	 * Timer value taken from ETDisplay on pause or focus loss; on focus loss it is also written to
	 * preferences under SHERD_KEY_TIMESAVE, so the next focus gain can restore it.
	 */
	private int mTimeSave;
	private int[] mRating;
	private int mGeame_Mode_Id;
	private AdView adView;
	private final int PAUSE_POPUP_ID = 1;
	private final int LEVEL_COMPLETE_POPUP_ID = 2;
	private int mLevel = 1;
	private final int PRIVIUS = 1;
	private final int NEXT = 2;
	private final int UNDO = 3;
	private final int PAUSE = 4;
	private final int MAX_PUZZLES = 30;
	/**
	 * Undos left in challenge mode. It starts at 3 and goes back to 3 on each level change; relax
	 * mode never reads it.
	 */
	private int mUndoCounter = 3;
	private boolean mSound_On_Off;
	private SharedPreferences mySharedPreferences;
	private MediaPlayer mPlayer;
	private final int NEXT_PUZZLE =1;
	private final int RESUME_GAME = 2;
	private final int REPLAY_GAME = 3;
	private final int MENU_SCREEN = 4;
	private final int GO_TO_PUZZLE_SCREEN = 5;
	private final int GO_TO_SPLASH_SCREEN = 6;
	/**
	 * Last dialog choice. onWindowFocusChanged reads it to tell a fresh level (NEXT_PUZZLE or
	 * REPLAY_GAME: new timer with no saved time) from any other return (saved time restored), then
	 * clears it to 0.
	 */
	private int  mAction = 0;
	private int densityDpi;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				 WindowManager.LayoutParams.FLAG_FULLSCREEN);				 
		
		mySharedPreferences = getSharedPreferences(keys.SHARED_PREF_NAME, Activity.MODE_PRIVATE);
		
		// The grid is filled before the bricks are built, and fillAllBricks picks each brick's
		// image from the values present at that point.
		mCreatePuzzle =new CreatePuzzle(mPuzzle);
		mCreatePuzzle.setPuzzle();
		setContentView(R.layout.gamescreen);
		Intent intent = getIntent();
		mRating = intent.getIntArrayExtra(keys.mIntent_Key_GameData);
		mGeame_Mode_Id = intent.getIntExtra(keys.mIntent_Key_GameId, keys.RELAX_MODE);
		int level;
		if(keys.CHALLENGE_MODE == mGeame_Mode_Id)
		{
			 level = mySharedPreferences.getInt(keys.SHERD_KEY_CHALLENGE_MODE_LEVEL, 1);
		}
		else
		{
			level = mySharedPreferences.getInt(keys.SHERD_KEY_RELAX_MODE_LEVEL, 1);
		}
		mSound_On_Off = mySharedPreferences.getBoolean(keys.SHERD_KEY_SOUND_ON_OFF,true);
		// A puzzle number in the intent overrides the saved level for the mode; with neither, the
		// game starts at level 1.
		mLevel = intent.getIntExtra(keys.mIntent_Key_PuzzleNo, level);
		fm = (FrameLayout)this.findViewById(R.id.Game_layout);
		DisplayMetrics displaymetrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
	    int height = displaymetrics.heightPixels;
	    int width = displaymetrics.widthPixels;
	    densityDpi = displaymetrics.densityDpi;
	    Log.e("DisplayMetrics", "width = "+width+" height = "+height);
	    Log.d("DisplayMetrics", "width = "+width+" height = "+height);
	    // Must run before fillAllBricks and every scaleImage call, since they read scaleX and
	    // scaleY.
	    scaleFactor(width,height);
	    // The brick table is added to the frame first, so the GameScreen and navigation bar added
	    // later are drawn above it.
	    fillAllBricks();
	    // Loads the chosen level into the grid, then setPuzzle hides the brick views whose cell is
	    // now 0.
	    mCreatePuzzle.setPuzzle(mLevel);
	    setPuzzle();
	    gameScreen =new GameScreen(this,width, height,mPuzzle,mCreatePuzzle,mSound_On_Off);
	    fm.addView(gameScreen);
	    setNevigetionLayout();
	    fm.invalidate();
	    // Pre-scaled undo counter images; mUndo3 is put back on the undo button whenever a level
	    // change restores three undos.
	    mUndo0 = scaleImage(R.drawable.undo0);
	    mUndo1 = scaleImage(R.drawable.undo1);
	    mUndo2 = scaleImage(R.drawable.undo2);
	    mUndo3 = scaleImage(R.drawable.undo3);
	}
	
	/**
	 * Four exact resolutions have their own scale. For example, 800x444 gives scaleY 0.925, which
	 * is 444/480. Any other size scales by its own width over 800 and height over 480.
	 */
	void scaleFactor(int width,int height )
	{
		if(width == 800 && height == 480 )
		{
			scaleX = 1;
			scaleY =1;
		}
		else if(width == 800 && height == 444 )
		{
			scaleX = 1;
			scaleY =0.925f;
		}
		else if(width == 800 && height == 432 )
		{
			scaleX = 1;
			scaleY =0.90f;
		}
		else if(width == 854 && height == 480 )
		{
			scaleX = 1.1f;
			scaleY =1;
		}
		else
		{
			// Any other size scales proportionally: for example, 1280x720 gives scaleX 1.6 and
			// scaleY 1.5.
			scaleX = width/800f;
			scaleY = height/480f;
		}
	}
	
	/**
	 * Syncs each brick view with mPuzzle by making it visible, then hiding it if its cell is 0. It
	 * needs mBrickImages from fillAllBricks and changes only visibility, not the images.
	 */
	void setPuzzle()
	{
		for(int i =0; i <mPuzzle.length; i++)
		{
			for(int j =0; j <mPuzzle[0].length; j++)
			{
				mBrickImages[i][j].setVisibility(View.VISIBLE);
				if(mPuzzle[i][j] == 0)
				{
					mBrickImages[i][j].setVisibility(View.INVISIBLE);
				}
			}
		}
	}
	
	/**
	 * Builds one ImageView per grid cell as horizontal rows inside a vertical LinearLayout, then
	 * adds the table to the frame. Each view joins its row before scaleImage, because scaleImage
	 * casts getLayoutParams to LinearLayout.LayoutParams, and an unattached view has none. Cells
	 * of 1, 2 or 3 get the left, right or half brick image; other values leave the view with no
	 * image.
	 */
	void fillAllBricks()
	{
		mBrickImages = new ImageView[mPuzzle.length][mPuzzle[0].length];
		LinearLayout mTable =new LinearLayout(this);
		mTable.setOrientation(LinearLayout.VERTICAL);
		for(int i =0; i <mPuzzle.length; i++)
		{
			LinearLayout mRow =new LinearLayout(this);
			for(int j =0; j <mPuzzle[0].length; j++)
			{
				ImageView brick = new ImageView(this);	
				mRow.addView(brick);
				if(mPuzzle[i][j] ==1)
				{
					scaleImage(brick,R.drawable.lbrick);
				}
				else if(mPuzzle[i][j] ==2)
				{
					scaleImage(brick,R.drawable.rbrick);
				}
				else if(mPuzzle[i][j] ==3)
				{
					scaleImage(brick,R.drawable.halfbrick);
				}
				brick.setVisibility(View.VISIBLE);
				mBrickImages[i][j] =brick;
			}
		    mTable.addView(mRow);
		}
		fm.addView(mTable);
	}
	
	/**
	 * Acts only on finger lift and dispatches on the view ids set in setNevigetionLayout.
	 * Returning true consumes each event, so ACTION_UP keeps arriving. The puzzle label also
	 * routes here but matches no id, so it only plays the tap sound. Next is ignored at level 30
	 * and previous at level 1.
	 */
	@Override
	public synchronized boolean onTouch(View v, MotionEvent event) 
	{
		if(event.getAction() == MotionEvent.ACTION_UP)
		{
			if(mSound_On_Off)
			{
				// Each tap gets a new player, which its completion listener releases when the
				// sound ends.
				mPlayer = MediaPlayer.create(GameScreenActivity.this,R.raw.tap);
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
			if(v.getId() == NEXT && mLevel < MAX_PUZZLES)
			{
				setNextPuzzle();
			}
			else if(v.getId() == PRIVIUS && mLevel>=2)
			{
				setPriviusPuzzle();
			}	
			else if(v.getId() == UNDO)
			{
				if(keys.CHALLENGE_MODE == mGeame_Mode_Id)
				{
					// Needs undos left and a recorded move (getmMoveIndex 0 or more). The counter
					// drops first, so 3 becomes 2 and the undo2 image is shown; once it reaches 0,
					// further taps do nothing.
					if(mUndoCounter > 0 && gameScreen.getmMoveIndex() >= 0)
					{
						--mUndoCounter;
						switch (mUndoCounter)
						{
							case 0:
									((ImageView)v).setImageBitmap(scaleImage(R.drawable.undo0));
									break;
							case 1:
									((ImageView)v).setImageBitmap(scaleImage(R.drawable.undo1));
									break;
							case 2:
									((ImageView)v).setImageBitmap(scaleImage(R.drawable.undo2));
									break;
							case 3:
									((ImageView)v).setImageBitmap(scaleImage(R.drawable.undo3));
									break;
						}
						
						gameScreen.setUndo();
					}
				}
				else
				{
					if(gameScreen.getmMoveIndex() >= 0 )
					{
						gameScreen.setUndo();
					}
				}
			}
			else if(v.getId() == PAUSE)
			{
				if(keys.CHALLENGE_MODE == mGeame_Mode_Id)
				{
					// The timer value is kept and its task stopped before the pause dialog opens.
					mTimeSave =mEtdisplay.getTime();
					mEtdisplay.cancelTask();
				}
				showDialog(PAUSE_POPUP_ID);
			}
		}
		return true;
	}

	/**
	 * Advances one level and reloads the grid, the label and the GameScreen; beyond level 30 it
	 * finishes the activity instead. Challenge mode restores three undos and resets the timer, so
	 * mEtdisplay must already exist from a focus gain. dialogAction also calls it for replay after
	 * lowering mLevel by one.
	 */
	void setNextPuzzle()
	{
		if(mLevel+1 <= MAX_PUZZLES)
		{
			if(keys.CHALLENGE_MODE == mGeame_Mode_Id)
			{
				mUndoCounter =3;
				((ImageView)findViewById(UNDO)).setImageBitmap(mUndo3);
				mEtdisplay.resetTimer();
			}
			
			mCreatePuzzle.setPuzzle(++mLevel);
			setPuzzle();
			mPuzzleTextView.setText("Puzzle "+mLevel);
			gameScreen.setNextPuzzle();
			
		}
		else
		{
			finish();
		}
	}
	
	/**
	 * Has no bound check of its own. onTouch calls it only when mLevel is at least 2, which keeps
	 * mRating[mLevel-1] at index 0 or more.
	 */
	void setPriviusPuzzle()
	{
		if(keys.CHALLENGE_MODE == mGeame_Mode_Id)
		{
			mUndoCounter =3;
			((ImageView)findViewById(UNDO)).setImageBitmap(mUndo3);
		}
		mCreatePuzzle.setPuzzle(--mLevel);
		setPuzzle();
		mPuzzleTextView.setText("Puzzle "+mLevel);
		gameScreen.setPreviousPuzzle();
	}
	
	/**
	 * Stores the current level's rating and opens the level-complete dialog. In challenge mode the
	 * timer's minutes set the stars: 0 gives 3, 1 gives 2, 2 gives 1, and 3 or more gives 0, and
	 * the timer task stops. Relax mode always stores 1. mLevel must lie between 1 and the rating
	 * array length.
	 */
	void setStarsOnPopUp()
	{
		if(keys.CHALLENGE_MODE == mGeame_Mode_Id)
		{
			int mGameTime = mEtdisplay.getMin();
			mEtdisplay.cancelTask(); 
			if(mGameTime == 0)
			{
				mRating[mLevel-1] = 3;
			}
			else if(mGameTime == 1)
			{
				mRating[mLevel-1] = 2;
			}
			else if(mGameTime == 2)
			{
				mRating[mLevel-1] = 1;
			}
			else mRating[mLevel-1] = 0;
		}
		else
		{
			mRating[mLevel-1] =1;
		}
		showDialog(LEVEL_COMPLETE_POPUP_ID);
	}
	
	/**
	 * Android calls this only the first time a dialog id is shown. The removeDialog call in
	 * dialogAction is what lets the next showDialog build a DialogBox with the current rating.
	 */
	@Override
	protected Dialog onCreateDialog(int id)
	{
		return new DialogBox(this,id,mGeame_Mode_Id,mRating[mLevel-1],R.style.NewDialogStyle,mSound_On_Off);	
	}
	
	/**
	 * Removing the dialog first drops its cached instance, and mAction is stored for the next
	 * focus gain. Replay lowers mLevel and calls setNextPuzzle, so level 5 goes to 4 and back to
	 * 5, reloading the same puzzle with undos and timer reset. The puzzle table screen receives
	 * the ratings and mode before this activity finishes.
	 */
	void dialogAction(int Action,int DialogId)
	{
		removeDialog(DialogId);
		/*based on the task(Action) do the work*/
		mAction = Action;
		if(Action == NEXT_PUZZLE)
		{
			setNextPuzzle();
		}
		else if( Action == RESUME_GAME)
		{
			// nothing to do, the game simply resumes
		}
		else if( Action == REPLAY_GAME)
		{
			--mLevel;
			setNextPuzzle();
		}
		else if( Action == MENU_SCREEN)
		{
			finish();
		}
		else if( Action == GO_TO_PUZZLE_SCREEN)
		{
			Intent intent = new Intent(this,PuzzleTableActivity.class);
			intent.putExtra(keys.mIntent_Key_GameData,mRating);
			intent.putExtra(keys.mIntent_Key_GameId,mGeame_Mode_Id);
			startActivity(intent);
			finish();
		}
		else if( Action == GO_TO_SPLASH_SCREEN)
		{
			finish();
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if(adView != null)
		{
			adView.destroy();
		}
		gameScreen.releseSounds();
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		// Clearing the saved time makes the next game's first focus gain restore the default 0
		// instead of this game's time.
		editor.remove(keys.SHERD_KEY_TIMESAVE);
		editor.commit();
	}

	@Override
	public void onBackPressed()
	{
		// Back opens the pause dialog instead of leaving; in challenge mode the focus loss as the
		// dialog appears saves and stops the timer.
		showDialog(PAUSE_POPUP_ID);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) 
	{
		super.onWindowFocusChanged(hasFocus);
		// The banner AdView is added the first time the window gains focus; later gains, for
		// example after every dialog closes, keep it.
		if (hasFocus == true && adView == null) 
		{
			adView = new AdView(this, AdSize.BANNER, keys.ADMOB_GAMEID);
			FrameLayout.LayoutParams mFrameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			mFrameParams.gravity = Gravity.BOTTOM;
			mFrameParams.setMargins(100, 0, 0, 0);
			fm.addView(adView, mFrameParams);
			adView.loadAd(new AdRequest());
		}
		
		if(keys.CHALLENGE_MODE == mGeame_Mode_Id)
		{
			// Each focus gain replaces the ETDisplay. After next or replay the new timer gets no
			// saved time; any other return, such as first start or resume, restores the saved
			// value (default 0).
			if(hasFocus == true)
			{
				// Timer 
				if(mAction == NEXT_PUZZLE)
				{
					mEtdisplay = new ETDisplay(mTimerTextView);
					mAction = 0;
				}
				else if(mAction == REPLAY_GAME)
				{
					mEtdisplay = new ETDisplay(mTimerTextView);
					mAction = 0;
				}
				else
				{
					mAction = 0;
					mEtdisplay = new ETDisplay(mTimerTextView);
					mTimeSave = mySharedPreferences.getInt(keys.SHERD_KEY_TIMESAVE,0);
					mEtdisplay.setTime(mTimeSave);
				}
			}
			else
			{
				 // The elapsed time is written to preferences before the task stops, so the next
				 // focus gain can restore it.
				 mTimeSave =mEtdisplay.getTime();
				 SharedPreferences.Editor editor =  mySharedPreferences.edit();
				 editor.putInt(keys.SHERD_KEY_TIMESAVE, mTimeSave);
				 editor.commit();
				 mEtdisplay.cancelTask();
			}
		}
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		saveStarRetings();
	}
	
	/**
	 * Joins the ratings with '!' after each value, so {3,2,0} becomes "3!2!0!", and stores the
	 * string with mLevel under the current mode's keys. onCreate reads that level back when the
	 * intent has no puzzle number.
	 */
	private void saveStarRetings()
	{
		String ratings ="";
		for(int i =0;i<mRating.length;i++)
		{
			ratings+=mRating[i]+"!";
		}
		SharedPreferences.Editor editor =  mySharedPreferences.edit();
		if(keys.CHALLENGE_MODE == mGeame_Mode_Id)
		{
			editor.putString(keys.CHALLENGE_MODE_DATA, ratings);
			editor.putInt(keys.SHERD_KEY_CHALLENGE_MODE_LEVEL, mLevel);
		}
		else
		{
			editor.putString(keys.RELAX_MODE_DATA, ratings);
			editor.putInt(keys.SHERD_KEY_RELAX_MODE_LEVEL, mLevel);
		}
		editor.commit();
	}

	
	/**
	 * Multiplies by the display density and rounds: 250 dp at density 1.5 gives 375 px.
	 */
	private int dpToPx(int dp)
	{
	    float density = getApplicationContext().getResources().getDisplayMetrics().density;
	    return Math.round(dp * density);
	}
	
	
	/**
	 * Decodes the resource, scales it by scaleX and scaleY and sets it on the view. It then sets
	 * the view's layout width and height to the scaled bitmap size, so the LinearLayout row sizes
	 * the cell to the image. The view must already sit in a LinearLayout.
	 */
	private void scaleImage(ImageView imgView,int recourceId)
	{
	    // Decode the resource bitmap.
        final Bitmap tempBmp = BitmapFactory.decodeResource(this.getResources(), recourceId);
        int origWidth = tempBmp.getWidth(); 
        int origHeight = tempBmp.getHeight();
 
        int bounding = dpToPx(250); 
        Log.i("Test", "original width = " + Integer.toString(origWidth));
        Log.i("Test", "original height = " + Integer.toString(origHeight));
        Log.i("Test", "bounding = " + Integer.toString(bounding));

        // Calculate xScale and yScale
        float xScale = ((float) bounding) / origWidth;
        float yScale = ((float) bounding) / origHeight;
        float finalScale = (xScale <= yScale) ? xScale : yScale;
 
        Log.i("Test", "xScale = " + Float.toString(xScale));
        Log.i("Test", "yScale = " + Float.toString(yScale));
        Log.i("Test", "scale = " + Float.toString(finalScale));
 
        // Create a matrix for the scaling and add the scaling data
        final Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        
        // Create a new bitmap and convert it to a format understood by the ImageView
 
        Log.i("Test", "width  height = " +origWidth+"  "+origHeight);
        // The final true asks for filtered scaling, which smooths pixels when the scale is not 1.
        final Bitmap scaledBitmap = Bitmap.createBitmap(tempBmp, 0, 0, origWidth, origHeight, matrix, true);
        final int width = scaledBitmap.getWidth();
        final int height = scaledBitmap.getHeight();
        Log.i("Test", "scaled width = " + Integer.toString(width));
        Log.i("Test", "scaled height = " + Integer.toString(height));
        
        // Apply the scaled bitmap
        imgView.setImageBitmap(scaledBitmap);
 
        // Now change ImageView's dimensions to match the scaled image
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgView.getLayoutParams();
        params.width = width;
        params.height = height;
        imgView.setLayoutParams(params);
 
        Log.i("Test", "done");
    }
	
	/**
	 * Same scaling, but returns the bitmap for callers that place it themselves: navigation
	 * buttons, undo counter images and backgrounds.
	 */
	private Bitmap scaleImage(int recourceId)
	{
			   
			final Bitmap tempBmp = BitmapFactory.decodeResource(this.getResources(), recourceId);
			int origWidth = tempBmp.getWidth(); 
			int origHeight = tempBmp.getHeight();
	              
	        // Create a matrix for the scaling and add the scaling data
	        final Matrix matrix = new Matrix();
	        matrix.postScale(scaleX, scaleY);
	        
	        // Create a new bitmap and convert it to a format understood by the ImageView
	        return Bitmap.createBitmap(tempBmp, 0, 0, origWidth, origHeight, matrix, true);
	    }	
	/**
	 * Builds the top bar as a horizontal LinearLayout: the pause button, a 405-pixel
	 * RelativeLayout holding previous, the "Puzzle N" label and next, and then undo. onTouch and
	 * findViewById(UNDO) rely on the constant ids set here, so they must stay distinct. Challenge
	 * mode also adds a timer box at a fixed offset, and its text view is handed to each new
	 * ETDisplay. The bar is added last, above the bricks, game view and timer box.
	 */
	void setNevigetionLayout()
	{
		LinearLayout mNevigetionKeys = new LinearLayout(this);
		
		ImageView mPause = new ImageView(this);
		mPause.setImageBitmap(scaleImage(R.drawable.pause));
		mPause.setOnTouchListener(this);
		mPause.setId(PAUSE);
		mNevigetionKeys.addView(mPause);
		
		ImageView mPrivius = new ImageView(this);
		mPrivius.setImageBitmap(scaleImage(R.drawable.previous_normal));
		mPrivius.setOnTouchListener(this);
		mPrivius.setId(PRIVIUS);
		RelativeLayout.LayoutParams mPriviousParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		mPriviousParam.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.ALIGN_PARENT_LEFT);
		mPriviousParam.setMargins(45, 0, 0, 0);
		mPrivius.setLayoutParams(mPriviousParam);
		
		ImageView mNext = new ImageView(this);
		mNext.setImageBitmap(scaleImage(R.drawable.next_normal));
		mNext.setOnTouchListener(this);
		mNext.setId(NEXT);
		RelativeLayout.LayoutParams mNextParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		mNextParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
		mNextParam.setMargins(0, 5, 45, 0);
		mNext.setLayoutParams(mNextParam);
		
		mPuzzleTextView = new TextView(this);
		mPuzzleTextView.setOnTouchListener(this);
		mPuzzleTextView.setTextColor(Color.WHITE);
		mPuzzleTextView.setTextSize(20);
		mPuzzleTextView.setText("Puzzle "+mLevel);
		RelativeLayout.LayoutParams mPuzzleTextParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		mPuzzleTextParam.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		mPuzzleTextView.setLayoutParams(mPuzzleTextParam);
		
		RelativeLayout mPuzzleBg = new RelativeLayout(this);
		FrameLayout.LayoutParams mPuzzleBgparm = new FrameLayout.LayoutParams(405, RelativeLayout.LayoutParams.WRAP_CONTENT);
		mPuzzleBg.setLayoutParams(mPuzzleBgparm);
		Drawable puzzleBg = new BitmapDrawable(scaleImage(R.drawable.skipbuttonbg));
		mPuzzleBg.setBackgroundDrawable(puzzleBg);
		mPuzzleBg.addView(mPrivius);
		mPuzzleBg.addView(mPuzzleTextView);
		mPuzzleBg.addView(mNext);
		mNevigetionKeys.addView(mPuzzleBg);
		
		ImageView mUndo = new ImageView(this);
		// Challenge mode starts with the three-undo image; relax mode has no counter and uses the
		// plain undo image.
		if(keys.CHALLENGE_MODE == mGeame_Mode_Id)
		{
			mUndo.setImageBitmap(scaleImage(R.drawable.undo3));
		}
		else
		{
			mUndo.setImageBitmap(scaleImage(R.drawable.undo));
		}
		mUndo.setOnTouchListener(this);
		mUndo.setId(UNDO);
		mNevigetionKeys.addView(mUndo);
		
		if(keys.CHALLENGE_MODE == mGeame_Mode_Id)
		{
			mTimerTextView = new TextView(this);
			mTimerTextView.setTextColor(0xff972121);
			// Only low, medium and high densities set a size; any other density keeps the TextView
			// default.
			if(densityDpi == DisplayMetrics.DENSITY_LOW)
			{
				mTimerTextView.setTextSize(25);
			}
			else if(densityDpi == DisplayMetrics.DENSITY_MEDIUM)
			{
				mTimerTextView.setTextSize(25);
			}
			else if(densityDpi == DisplayMetrics.DENSITY_HIGH)
			{
				mTimerTextView.setTextSize(17);
			}
			RelativeLayout.LayoutParams mTESParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			mTESParam.setMargins(55, 3, 0, 0);
			mTimerTextView.setLayoutParams(mTESParam);
			
			RelativeLayout TimerBg = new RelativeLayout(this);
			FrameLayout.LayoutParams mTimerBgparm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			mTimerBgparm.gravity = Gravity.TOP;
			mTimerBgparm.setMargins(270, 42, 0, 0);
			TimerBg.setLayoutParams(mTimerBgparm);
			Drawable timerBg = new BitmapDrawable(scaleImage(R.drawable.timebg));
			TimerBg.setBackgroundDrawable(timerBg);
			TimerBg.addView(mTimerTextView);
			fm.addView(TimerBg);
		}
		
		fm.addView(mNevigetionKeys);
		
	}
	
	
}
