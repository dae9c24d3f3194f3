/*
 * A View that runs one brick puzzle board: five piece sprites sit in a column on the right edge
 * over a button background, and touches either pick a piece there or drag it across the board. On
 * release over the board, setShap() snaps the piece onto a free area built from the puzzle grid,
 * asks CreatePuzzle whether the piece fits, writes it into the grid and pushes its 1-based piece
 * number on a move stack; a bad drop sends the piece back to its slot. setUndo pops that stack and
 * clears the piece's grid cells, and setNextPuzzle and setPreviousPuzzle rebuild pieces and free
 * areas from the grid's current contents. Sounds come from four MediaPlayers gated by one on/off
 * flag.
 */
package com.dorrarix.bricktobrick_30levels;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import java.util.Enumeration;
import java.util.Random;
import java.util.Vector;

public class GameScreen extends View implements SurfaceHolder.Callback {
	private GameScreenActivity parentScreen;
	private SurfaceHolder holder;
	Paint paint = new Paint();
	Random r = new Random();
	private Bitmap mShap;
	private Bitmap mHalfBrick;
	private Bitmap mLeftBrick;
	private Bitmap mButtonBg;
	private Bitmap[] mThumbs;
	private Bitmap[] mShaps;
	private boolean mDragsoundflag;
	/**
	 * mIndex is the slot pressed last in the column and is reused by drag, drop, setShap() and the
	 * move stack; mIndex1 is the slot under the finger on release.
	 */
	private int mIndex = 0;
	private int mIndex1 = 0;
	/**
	 * Read as 12 rows by 16 columns in setAreaOfPuzzle, where a 0 cell is free.
	 */
	private final int[][] mPuzzle;
	private final int mWidth;
	private final int mHeight;
	/**
	 * Top of mMoveStack, -1 when no piece is placed; the stack holds the piece numbers 1 to 5 in
	 * placement order.
	 */
	private int mMoveIndex = -1;
	private int[] mMoveStack;
	private boolean mSound_On_Off;
	public int getmMoveIndex() {
		return mMoveIndex;
	}

	public void setmMoveIndex(int mMoveIndex) {
		this.mMoveIndex = mMoveIndex;
	}

	private CreatePuzzle mCreatePuzzle;
	private Sprite mSelectedShap;
	private Vector<AreaOfPuzzle> mVAreaOfShap;
	public Vector<Sprite> mVThumb;
	private ThumbIcons mThumbIcons;
	private int mLevel = 1;
	/**
	 * Lets board drags move the piece pressed in the column; set on each press, cleared by a tap,
	 * a drop or a puzzle reset.
	 */
	private boolean moveThumbIcon = true;
	private boolean mIsValid = false;
	/**
	 * Set by any board ACTION_MOVE; if still set when a release lands on a column slot, that piece
	 * goes back as a thumb.
	 */
	private boolean mIsMove;
	
	private MediaPlayer mPlayerTap;
	private MediaPlayer mPlayerDrag;
	private MediaPlayer mPlayerCorrectplacement;
	private MediaPlayer mPlayerLevelComplete;
	
	/**
	 * Width and Height are the pixel size used to place the column at the right edge and split it
	 * into five slots.
	 */
	public GameScreen(GameScreenActivity context,int Width,int Height,int[][] Puzzle,CreatePuzzle CreatePuzzle,boolean Sound_On_Off) {
		super(context);

		parentScreen=context;
		mPuzzle=Puzzle;
		mSound_On_Off=Sound_On_Off; 
		mWidth=Width;
		mHeight=Height;
		mPlayerTap=MediaPlayer.create(parentScreen, R.raw.tap);
		mPlayerDrag=MediaPlayer.create(parentScreen, R.raw.brick_drag);
		mPlayerCorrectplacement=MediaPlayer.create(parentScreen, R.raw.correct_placement);
		mPlayerLevelComplete=MediaPlayer.create(parentScreen, R.raw.level_complete);
		mMoveStack=new int[5];
		mShap=scaleImage(R.drawable.s1);
		mHalfBrick=scaleImage(R.drawable.halfbrick);
		mLeftBrick=scaleImage(R.drawable.lbrick);
		mButtonBg=scaleImage(R.drawable.buttonbg);
		// The same index in mThumbs and mShaps is the same piece: the thumb image while in the
		// column, the mShaps image while dragged or placed.
		mThumbs=new Bitmap[]{
				scaleImage(R.drawable.thumb1),
				scaleImage(R.drawable.thumb2),
				scaleImage(R.drawable.thumb3),
				scaleImage(R.drawable.thumb4),
				scaleImage(R.drawable.thumb5),
		};

		mShaps=new Bitmap[]{
				scaleImage(R.drawable.s1),
				scaleImage(R.drawable.s2),
				scaleImage(R.drawable.s3),
				scaleImage(R.drawable.s4),
				scaleImage(R.drawable.s5),
		};

		mCreatePuzzle=CreatePuzzle;
		
		mVAreaOfShap=new Vector<AreaOfPuzzle>();
		mVThumb=new Vector<Sprite>();
		mThumbIcons=new ThumbIcons(mHeight);

		// Order matters: setThumbIcon needs mThumbs, mButtonBg and mThumbIcons ready, and
		// setAreaOfPuzzle needs mLeftBrick and mPuzzle.
		setThumbIcon();
		setAreaOfPuzzle();
		
		paint.setTextSize(35);
		paint.setColor(629145);
		paint.setStrokeWidth(5);	
		paint.setColor(0);
	    // getHolder() returns the holder field, which is still null here, so the callback is in
	    // fact registered later by setHolder.
	    if (getHolder() != null)
			getHolder().addCallback(this);
	}

	/**
	 * Touches are split by x: the strip as wide as the button background at the right is the piece
	 * column, the rest is the board. Returning true keeps the rest of each gesture coming to this
	 * view.
	 */
	public synchronized boolean onTouchEvent(MotionEvent event ) {
		final int x = (int) event.getX();
		final int y = (int) event.getY();
		// For example mWidth 800 and a 100 px background make x from 700 upward the column.
		if(x>=mWidth-mButtonBg.getWidth()){
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				mDragsoundflag=true;
				moveThumbIcon=true;
				mIndex=mThumbIcons.getThumbIconIndex(y);
			}
			else if(event.getAction()==MotionEvent.ACTION_UP){
				mIndex1=mThumbIcons.getThumbIconIndex(y);
				// A tap counts only when down and up land on the same slot. mIndex is 1-based, and
				// 0 means no slot, which this and the later checks guard against.
				if(mIndex==mIndex1 && mIndex!=0){
					if(mVThumb.elementAt(mIndex-1).isVisible()){
						playSound(R.raw.tap);
						moveThumbIcon=false;
						mThumbIcons.FlipThumbIcon(y);
						mSelectedShap=mVThumb.elementAt(mIndex-1);
					}}

				// A drag that ends over a column slot returns the selected piece there as a thumb.
				if(mIsMove){
					if(mIndex!=0){
						mIsMove=false;
						setThumbs(mIndex-1);
						mSelectedShap.setOnBack();
					}}
			}
			invalidate();
		}
		else {
			// The board image is swapped in on every move event, while the drag sound plays once
			// per press because only a press sets mDragsoundflag again.
			if(event.getAction()==MotionEvent.ACTION_MOVE){
				mIsMove=true;
				if(moveThumbIcon){
					if(mVThumb!=null && !mVThumb.isEmpty() ){ 
						if(mIndex!=0){
							if(mVThumb.elementAt(mIndex-1).isVisible()){
								setShap(mIndex-1);
								if(mDragsoundflag){
									mDragsoundflag=false;
									playSound(R.raw.brick_drag);
								}mSelectedShap.setXPos(x-mShap.getWidth()/2);
								mSelectedShap.setYPos(y-mShap.getHeight()/2);}}}}
			}
			else if(event.getAction()==MotionEvent.ACTION_UP){
				mIsMove=false;
				moveThumbIcon=false;
				if(mVThumb!=null && mSelectedShap!=null){
					if(!mVThumb.isEmpty() ){
						if(mIndex!=0){
							if(mVThumb.elementAt(mIndex-1).isVisible()){
								// setShap() sets mIsValid and, on success, snaps the piece,
								// updates the grid and pushes the move.
								setShap();
								if(!mIsValid){
									mIsValid=false;
									setThumbs(mIndex-1);
									mSelectedShap.setOnBack();
								}else{
									playSound(R.raw.correct_placement);
									mSelectedShap.setVisible(false);
									// A placed piece is hidden; ThumbIcons decides whether the
									// level is done.
									if(mThumbIcons.isLevelComplete()){
										playSound(R.raw.level_complete);
										parentScreen.setStarsOnPopUp();

									}}}}}}
			}
			invalidate();
		}
		return true;
	}

	/**
	 * Swaps the piece sprite to its board image but keeps its current frame. The frame count
	 * follows setThumbIcon: index 0 gets 1, index 3 gets 4, others 2, so index 3 gives i=4.
	 */
	void setShap(int index){
		mSelectedShap=mVThumb.elementAt(index);
		int FreamIndex = mSelectedShap.getFream();
		int i=index==0?1:index==3?4:2;
		mSelectedShap.setSprite(mShaps[index],i);
		mSelectedShap.setFream(FreamIndex);
	}

	/**
	 * Same as setShap(int) but with the thumb image, used whenever a piece returns to the column.
	 */
	void setThumbs(int index){

		mSelectedShap=mVThumb.elementAt(index);
		int FreamIndex = mSelectedShap.getFream();
		int i=index==0?1:index==3?4:2;
		mSelectedShap.setSprite(mThumbs[index],i);
		mSelectedShap.setFream(FreamIndex);
	}

	/**
	 * Draws the column background, every piece, then the selected piece again so the one being
	 * dragged is on top.
	 */
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();
		canvas.drawBitmap(mButtonBg, mWidth-mButtonBg.getWidth(),0,null);
		Enumeration<Sprite> en = mVThumb.elements();			
		while(en.hasMoreElements()){ 
			Sprite s = en.nextElement();
			s.render(canvas);
		}

		if(mSelectedShap!=null){
			mSelectedShap.render(canvas);
		}
		paint.setARGB(255, 255, 255, 255);
		canvas.restore();
	}

	/**
	 * Rebuilds the five piece sprites from mThumbs with frame counts 1, 2, 2, 4, 2, hands them to
	 * ThumbIcons and lays them out.
	 */
	void setThumbIcon(){
		int i=0;
		if(!mVThumb.isEmpty())
			mVThumb.removeAllElements();
		Sprite thumb1 = new Sprite( mThumbs[i++],1,null);
		mVThumb.add(thumb1);
		Sprite thumb2 = new Sprite( mThumbs[i++],2,null);
		mVThumb.add(thumb2);
		Sprite thumb3 = new Sprite( mThumbs[i++],2,null);
		mVThumb.add(thumb3);
		Sprite thumb4 = new Sprite( mThumbs[i++],4,null);
		mVThumb.add(thumb4);
		Sprite thumb5 = new Sprite( mThumbs[i++],2,null);
		mVThumb.add(thumb5);

		mThumbIcons.setThumbIcons(mVThumb);
		setPosition();
	}

	/**
	 * Centres each sprite in one fifth of the height and in the column width. For mHeight 500 the
	 * gap is 100 and offset 50, so a 40 px high third sprite gets y = 200 - 20 + 50 = 230.
	 */
	public void setPosition(){
		int y;
		int i = 0;
		int gapOffset=mHeight/5;
		int offset=gapOffset/2;
		Enumeration<Sprite> en = mVThumb.elements();
		while(en.hasMoreElements()){
			Sprite s = en.nextElement();
			y = gapOffset*i-s.getHeight()/2+offset;
			s.setMainPosition(new Point(mWidth-(mButtonBg.getWidth()/2)-(s.getWidth()/2), y));
			i++;
		}
	}

	/**
	 * Scans the grid row by row; each free cell starts an area whose pixel origin sits 8 px up and
	 * left of the cell. With a 50x30 brick, cell row 2, column 4 gives x=192, y=52. A run of three
	 * free cells yields areas at j and j+2 only.
	 */
	void setAreaOfPuzzle(){
		if(!mVAreaOfShap.isEmpty())
			mVAreaOfShap.removeAllElements();
		for(int i=0;i<12;i++){
			for(int j=0;j<16;j++){
				if(mPuzzle[i][j]==0){
					AreaOfPuzzle area=new AreaOfPuzzle();
					area.setX((mLeftBrick.getWidth() * j-8));
					area.setY((mLeftBrick.getHeight() * i-8));
					area.setRow(i);
					area.setColoumn(j);
					mVAreaOfShap.add(area);
					// a free area spans two cells, so skip the next column
					j=j+1; 
				}
			}
		}
	}

	/**
	 * Drop test. X is shifted by whole brick widths chosen by piece and frame so it points at the
	 * anchor cell; then only the first area whose box strictly holds (X, Y) is tried, as the loop
	 * breaks after it.
	 */
	void setShap(){
		int tempX=0;
		mIsValid=false;
		int X=mSelectedShap.getXPos();

		Enumeration<AreaOfPuzzle> e = mVAreaOfShap.elements();
		switch(mIndex){
		case 2:
			switch(mSelectedShap.getFream()){
			case 0:	X=X+mLeftBrick.getWidth();break;
			}break;
		case 3:
			switch(mSelectedShap.getFream()){
			case 1:	X=X+mLeftBrick.getWidth();break;
			}break;
		case 4:
			switch(mSelectedShap.getFream()){
			case 1:	X=X+mLeftBrick.getWidth()*3;break;
			case 3:	X=X+mLeftBrick.getWidth();break;
			}break;
		case 5:
			switch(mSelectedShap.getFream()){
			case 0:	X=X+mLeftBrick.getWidth()*2;break;
			}break;
		}

		// With a 50 px brick, piece 4 in frame 1 tests X+150; a hit on column 6 snaps the sprite
		// to x = 300 - 150 = 150.
		while(e.hasMoreElements()){
			AreaOfPuzzle temp = e.nextElement();
			if(X>temp.getX() && X< temp.getX()+mLeftBrick.getWidth() && mSelectedShap.getYPos()>temp.getY() && mSelectedShap.getYPos()< temp.getY()+mLeftBrick.getHeight()){
				// On success the piece number is pushed, the sprite snapped to the cell origin
				// minus the same shift, the grid written through the matching ShapN call, and row
				// and column kept for undo.
				if(mCreatePuzzle.isValidArea(temp.getRow(), temp.getColoumn(), mSelectedShap.getFream(), mIndex)){
					mIsValid=true;

					mMoveIndex=mMoveIndex+1;
					mMoveStack[mMoveIndex]=mIndex;
					switch(mIndex){
					case 1:	mSelectedShap.setPosition(new Point(temp.getColoumn()*mLeftBrick.getWidth(),temp.getRow()*mLeftBrick.getHeight()));
					mSelectedShap.setVisible(false);
					mCreatePuzzle.Shap1(temp.getRow(), temp.getColoumn(),4,5);
					mSelectedShap.setRow(temp.getRow());
					mSelectedShap.setCol(temp.getColoumn()); 
					break;
					case 2:	if(mSelectedShap.getFream()==0)
						tempX=mLeftBrick.getWidth();
					mSelectedShap.setPosition(new Point(temp.getColoumn()*mLeftBrick.getWidth()-tempX,temp.getRow()*mLeftBrick.getHeight()));
					mCreatePuzzle.Shap2(temp.getRow(), temp.getColoumn(), mSelectedShap.getFream(),4,5);
					mSelectedShap.setRow(temp.getRow());
					mSelectedShap.setCol(temp.getColoumn());
					break;
					case 3:	if(mSelectedShap.getFream()==1)
						tempX=mLeftBrick.getWidth();
					mSelectedShap.setPosition(new Point(temp.getColoumn()*mLeftBrick.getWidth()-tempX,temp.getRow()*mLeftBrick.getHeight()));
					mCreatePuzzle.Shap3(temp.getRow(), temp.getColoumn(), mSelectedShap.getFream(),4,5);
					mSelectedShap.setRow(temp.getRow());
					mSelectedShap.setCol(temp.getColoumn());
					break;
					case 4:	if(mSelectedShap.getFream()==1)
						tempX=mLeftBrick.getWidth()*3;
					else if(mSelectedShap.getFream()==3)
						tempX=mLeftBrick.getWidth();

					mSelectedShap.setPosition(new Point(temp.getColoumn()*mLeftBrick.getWidth()-tempX,temp.getRow()*mLeftBrick.getHeight()));
					mCreatePuzzle.Shap4(temp.getRow(), temp.getColoumn(), mSelectedShap.getFream(),4,5);
					mSelectedShap.setRow(temp.getRow());
					mSelectedShap.setCol(temp.getColoumn());
					break;
					case 5:	if(mSelectedShap.getFream()==0)
						tempX=mLeftBrick.getWidth()*2;
					mSelectedShap.setPosition(new Point(temp.getColoumn()*mLeftBrick.getWidth()-tempX,temp.getRow()*mLeftBrick.getHeight()));
					mCreatePuzzle.Shap5(temp.getRow(), temp.getColoumn(), mSelectedShap.getFream(),4,5);
					mSelectedShap.setRow(temp.getRow());
					mSelectedShap.setCol(temp.getColoumn());
					break; 

					}
				}
				break;
			}

		}}
	
/**
 * Clears move history and selection, then rebuilds pieces and free areas from mPuzzle's current
 * contents.
 */
public void setNextPuzzle(){

		mMoveIndex=-1;
		mSelectedShap=null;
		moveThumbIcon=false;
		setThumbIcon();
		setAreaOfPuzzle();
		invalidate();
	}
public void setPreviousPuzzle(){
		mMoveIndex=-1;
		mSelectedShap=null;
			moveThumbIcon=false;
			setThumbIcon();
			setAreaOfPuzzle();
			invalidate();
	}
/**
 * Pops the last move: restores that piece's thumb image and visibility, calls its ShapN with the
 * stored row, column, frame and 0, 0 to write the cells back, and returns it to its slot. Expects
 * at least one move on the stack.
 */
public void setUndo(){
	
	setThumbs(mMoveStack[mMoveIndex]-1);
	moveThumbIcon=false;
	mSelectedShap.setVisible(true);
	switch(mMoveStack[mMoveIndex]){
	case 1:	mCreatePuzzle.Shap1(mSelectedShap.getRow(), mSelectedShap.getCol(),0,0);
	break;
	case 2:	mCreatePuzzle.Shap2(mSelectedShap.getRow(), mSelectedShap.getCol(), mSelectedShap.getFream(),0,0);
	break;
	case 3:	mCreatePuzzle.Shap3(mSelectedShap.getRow(), mSelectedShap.getCol(), mSelectedShap.getFream(),0,0);
	break;
	case 4:	mCreatePuzzle.Shap4(mSelectedShap.getRow(), mSelectedShap.getCol(), mSelectedShap.getFream(),0,0);
	break;
	case 5:	mCreatePuzzle.Shap5(mSelectedShap.getRow(), mSelectedShap.getCol(), mSelectedShap.getFream(),0,0);
	break;

	}
	mSelectedShap.setOnBack();
	mMoveStack[mMoveIndex]=0;
	mMoveIndex=mMoveIndex-1;
	invalidate();
}

/**
 * These setters replace state wholesale, so a restored index must point at the last filled stack
 * entry.
 */
public void setMoveStack(int[] mMoveStack) {
	this.mMoveStack = mMoveStack;
}

public void setMoveIndex(int mMoveIndex) {
	this.mMoveIndex = mMoveIndex;
}

public void setLevel(int mLevel) {
	this.mLevel = mLevel;
}

public void setVThumb(Vector<Sprite> mVThumb) {
	this.mVThumb = mVThumb;
}

/**
 * Returns the live array, so a caller's edits change what setAreaOfPuzzle reads.
 */
public int[][] getPuzzleArray() {
	return mPuzzle;
}


public int[] getMoveStack() {
	return mMoveStack;
}

public int getMoveIndex() {
	return mMoveIndex;
}

public int getLevel() {
	return mLevel;
}

public Vector<Sprite> getVThumb() {
	return mVThumb;
}

public int getHalfBrickWidth(){
	return mHalfBrick.getWidth();
}

public int getHalfBrickHeight(){
	return mHalfBrick.getHeight();
}

/**
 * Does nothing with sound off; each clip starts only if not already playing, so rapid repeats are
 * dropped rather than overlapped.
 */
void playSound(int soundId){

	if(mSound_On_Off)
		switch(soundId){
		case R.raw.tap:
			if(!mPlayerTap.isPlaying())
				mPlayerTap.start();
			break;
		case R.raw.brick_drag:
			if(mPlayerDrag!=null){
				if(!mPlayerDrag.isPlaying())
					mPlayerDrag.start();}
			break;
		case R.raw.correct_placement:
			if(!mPlayerCorrectplacement.isPlaying())
				mPlayerCorrectplacement.start();
			break;
		case R.raw.level_complete:
			if(!mPlayerLevelComplete.isPlaying())
				mPlayerLevelComplete.start();
			break;
		}}

/**
 * After release a MediaPlayer may not be used again, so playSound must not run after this.
 */
void releseSounds(){
	this.mPlayerTap.release();
	this.mPlayerDrag.release();
	this.mPlayerCorrectplacement.release();
	this.mPlayerLevelComplete.release();
}
		
/**
 * The surface callbacks are empty; drawing goes through invalidate and onDraw.
 */
@Override
public void surfaceChanged(SurfaceHolder holder, int format, int width,
		int height) {

}

public SurfaceHolder getHolder() {
	return holder;
}

/**
 * A null holder is ignored and the previous one kept.
 */
public void setHolder(SurfaceHolder holder) {
	if(holder!=null){
		this.holder = holder;
		getHolder().addCallback(this);
	}
}

@Override
public void surfaceCreated(SurfaceHolder holder) {

}

@Override
public void surfaceDestroyed(SurfaceHolder holder) {

}

public SurfaceHolder getHolder1() {
	return getHolder();
}

/**
 * Decodes the resource and scales it by the activity's global factors with filtering; a 100x40
 * image at 1.5 and 1.2 becomes 150x48.
 */
private Bitmap scaleImage(int resourceId) {
	Bitmap tempBmp = BitmapFactory.decodeResource(getResources(), resourceId);
	int origWidth = tempBmp.getWidth(), origHeight = tempBmp.getHeight();

	Matrix matrix = new Matrix();
	matrix.postScale(GameScreenActivity.scaleX, GameScreenActivity.scaleY);

	return Bitmap.createBitmap(tempBmp, 0, 0, origWidth, origHeight, matrix, true);

}

}
