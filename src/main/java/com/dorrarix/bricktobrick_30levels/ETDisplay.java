/*
 * Counts elapsed seconds on a background Timer and shows them as minutes and seconds, either as
 * text in a TextView or as four digit images. The private constructor, which both public ones
 * call, schedules the count to start one second after creation and repeat each second. Each tick
 * increments the count, splits it into minutes and seconds, and posts a Runnable to the Handler so
 * the views are changed on the thread that built the object. cancelTask stops both the Timer and
 * this task.
 */
package com.dorrarix.bricktobrick_30levels;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class ETDisplay extends TimerTask
{
	private TextView mEtView;
	private ImageView mImageViews[];
	private int mElTime, mMins, mSecs, mMinMS, mMinLS, mSecMS, mSecLS;
	private String mSecString;
	private int mImageIds[];
	private Handler mHandler;
	private Timer mTimer;
	private boolean mTextMode;
	
	private ETDisplay()
	{
		// The Handler binds to the constructing thread's Looper, and the update Runnables run
		// there.
		mHandler = new Handler();
		mTimer = new Timer();
		
		mTimer.scheduleAtFixedRate(this, 1000, 1000);
	}
	
	public ETDisplay(TextView textView)
	{
		this();
		mTextMode=true;
		mEtView=textView;
	}
	
	public ETDisplay(ImageView[] imageViews, int[] imageIds)
		throws IllegalArgumentException
	{
		this();
		// The four views show minute tens, minute units, second tens and second units. imageIds
		// holds one drawable per digit 0 to 9, indexed by the digit.
		if(imageViews.length!=4)
			throw new IllegalArgumentException("Number of ImageViews not correct");
		if(imageIds.length!=10)
			throw new IllegalArgumentException("Number of image ids not correct");
		
		mImageViews=imageViews;
		mImageIds=imageIds;
	}
	
	public synchronized void run()
	{
		// Calculate the number of minutes and remaining seconds.
		mElTime++;
		mMins = mElTime/60;  // calculates the minutes
		mSecs = mElTime%60;  // calculates the seconds part
		// For example, 125 s gives mMins 2 and mSecs 5, so the text reads "2:05".
		mSecString=":"+mSecs;
		//if sec < 10 : used to get format "15:09" rather than "15:9"
		if(mSecs<10)
			mSecString=":0"+mSecs;
		
		if(mTextMode)
			mHandler.post(mUpdateTimeInTextView);
		else
		{
		//Code to create an image representation of the timer
			if(mMins==0)
			{
				mMinMS=0;
				mMinLS=0;
			}
			else if(mMins<10)
			{
				mMinMS=0;
				mMinLS=Integer.parseInt((mMins+"").substring((mMins+"").length()-1));
			}			
			else
			{
				// For 10 to 99 minutes, the first and last characters are the tens and units
				// digits, e.g. 42 gives 4 and 2. At 100 minutes or more they are the hundreds and
				// units digits, e.g. 123 gives 1 and 3.
				mMinMS=Integer.parseInt((mMins+"").substring(0,1));
				mMinLS=Integer.parseInt((mMins+"").substring((mMins+"").length()-1));
			}
			
			if(mSecs==0)
			{
				mSecMS=0;
				mSecLS=0;
			}
			else if(mSecs<10)
			{
				mSecMS=0;
				mSecLS=Integer.parseInt((mSecs+"").substring((mSecs+"").length()-1));
			}			
			else
			{
				mSecMS=Integer.parseInt((mSecs+"").substring(0,1));
				mSecLS=Integer.parseInt((mSecs+"").substring((mSecs+"").length()-1));
			}
			mHandler.post(mUpdateTimeInImageViews);
		}	
		//Update the TextView or ImageViews in the UI main thread
		
	}	
	
	final Runnable mUpdateTimeInTextView = new Runnable()
	{
		public void run() { mEtView.setText(mMins+mSecString); }
	};
	
	final Runnable mUpdateTimeInImageViews = new Runnable()
	{
		public void run()
		{
			mImageViews[0].setBackgroundResource(mImageIds[mMinMS]);
			mImageViews[1].setBackgroundResource(mImageIds[mMinLS]);
			mImageViews[2].setBackgroundResource(mImageIds[mSecMS]);
			mImageViews[3].setBackgroundResource(mImageIds[mSecLS]);
		}
	};
	
	public synchronized void resetTimer()
	{
		mElTime=-1; //makes it 0 at the run call thereby refreshing the timer
	}
	
	public synchronized void setTime(int newVal)
	{
		// Negative values are ignored and the current count is kept. After a valid set, the next
		// tick shows newVal plus one.
		if(newVal>=0)
			mElTime=newVal;
	}
	
	/**
	 * Gives the minutes as of the last tick, so it does not reflect a setTime until the next run.
	 */
	synchronized int getMin()
	{
		return mMins;
	}
	
	public synchronized int getTime()
	{
		return mElTime;
	}
	
	public void cancelTask()
	{
		// A cancelled Timer cannot be rescheduled, so counting again needs a new ETDisplay.
		mTimer.cancel();
		cancel();
	}
}
