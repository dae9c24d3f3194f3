/*
 * Builds and queries a level's brick board, a grid of at least 12 rows by 16 columns that is
 * shared with the caller. setPuzzle fills the grid with a repeating 1/2/3 pattern. createPuzzle
 * then writes five six-cell shapes at the rows, columns and orientations that PuzzleAddress gives
 * for the level. isValidArea tests whether a shape's six cells all hold 0. getmFlipingPossession
 * reads a shape's orientation from the last address loaded, so createPuzzle must run before it.
 */
package com.dorrarix.bricktobrick_30levels;

public class CreatePuzzle {
	/**
	 * The caller's array itself is stored, not a copy, so every write here changes the board the
	 * caller holds.
	 */
	private final int [][] mPuzzle;
	private PuzzleAddress mPuzzleAddress;
	/**
	 * Read at indices 0 to 13: row and column of shape 1, then row, column and orientation for
	 * each of shapes 2 to 5 in turn; null until createPuzzle runs.
	 */
	private int [] address;
	CreatePuzzle(int [][] Puzzle)
	 {
		 this.mPuzzle = Puzzle;
		 mPuzzleAddress = new PuzzleAddress();
	 }
	 public void setPuzzle(int[][] GamePuzzle)
	 {
	 }
	 
		
	 public void setPuzzle(int Level)
	 {
		// Even rows alternate 1,2 from column 0; odd rows hold 3 at column 0, then alternate 1,2.
		// Row 0 reads 1,2,1,2,... and row 1 reads 3,1,2,1,2,...
		for (int i = 0; i < 12; i++) 
		{
			for (int j = 0; j < 16; j++) 
			{
				if (i % 2 == 0) 
				{
					if (j % 2 == 0) 
					{
						mPuzzle[i][j] = 1;
						
					} 
					else 
					{
						mPuzzle[i][j] = 2;
					}
				} 
				else
				{
					if (j % 2 == 0) 
					{
						if (j == 0)
						{
							mPuzzle[i][j] = 3;
						} 
						else
						{
							mPuzzle[i][j] = 2;
						}
					} 
					else 
					{
						mPuzzle[i][j] = 1;
					}
				}
			}
		}
		 // Passing 0 for both values clears each shape's six cells, leaving the empty slots that
		 // isValidArea looks for.
		 this.createPuzzle(Level, 0, 0);
	 }
	/**
	 * Same pattern as setPuzzle(int) but with no shapes carved out, so every cell ends up 1, 2 or
	 * 3.
	 */
	public void setPuzzle()
		 {
		 for(int i=0; i<12; i++)
			{
				for(int j = 0; j<16; j++)
				{
					if(i%2 == 0)
					{
						if(j%2 == 0)
						{
							mPuzzle[i][j]= 1;
						}
						else
						{
							mPuzzle[i][j]= 2;
						}
					}
					else
					{
						if(j%2 == 0)
						{
							if(j == 0)
							{
								mPuzzle[i][j]= 3;
							}
							else
							{
								mPuzzle[i][j]= 2;
							}
						}
						else
						{
							mPuzzle[i][j]= 1;
						}
					}
				}
			}
		 }
	
	/**
	 * Each shape gets shap_1 and shap_2 alternately in its six cells; shapes are drawn 1 to 5 in
	 * order, so where two overlap the later one wins.
	 */
	public void createPuzzle(int level, int shap_1, int shap_2)
	{
		this.address = mPuzzleAddress.getAddress(level);
		Shap1(address[0], address[1], shap_1, shap_2);
		Shap2(address[2], address[3], address[4], shap_1, shap_2);
		Shap3(address[5], address[6], address[7], shap_1, shap_2);
		Shap4(address[8], address[9], address[10], shap_1, shap_2);
		Shap5(address[11], address[12], address[13], shap_1, shap_2);
	}
	/**
	 * Six cells along row i from column j to j+5, advanced by the post-increments; for example
	 * i=3, j=4 covers columns 4 to 9.
	 */
	void Shap1(int i, int j, int shap_1, int shap_2)
    {
		{ mPuzzle[i][j++] = shap_1;
  	    mPuzzle[i][j++] = shap_2;
		mPuzzle[i][j++] = shap_1;
		mPuzzle[i][j++] = shap_2;
		mPuzzle[i][j++] = shap_1;
		mPuzzle[i][j++] = shap_2; }
    }
	/**
	 * Orientation 0 puts two cells on row i and four on row i+1 starting one column left, so j
	 * must be at least 1. Orientation 1 puts four on row i and two under the middle. Any other
	 * orientation writes nothing.
	 */
	void Shap2(int i, int j, int Fliping_Possession, int shap_1, int shap_2)
	{
		if(Fliping_Possession == 0)
		{
			mPuzzle[i][j] = shap_1;
			mPuzzle[i][j+1] = shap_2;
			mPuzzle[i+1][j-1] = shap_1;
			mPuzzle[i+1][j] = shap_2;
			mPuzzle[i+1][j+1] = shap_1;
			mPuzzle[i+1][j+2] = shap_2;
		}
		else if(Fliping_Possession == 1)
		{
			mPuzzle[i][j] = shap_1;
			mPuzzle[i][j+1] = shap_2;
			mPuzzle[i][j+2] = shap_1;
			mPuzzle[i][j+3] = shap_2;
			mPuzzle[i+1][j+1] = shap_1;
			mPuzzle[i+1][j+2] = shap_2;
		}
	 
	}
	/**
	 * Three rows of two cells: orientation 0 shifts the middle row one column right, orientation 1
	 * one column left, which needs j of at least 1.
	 */
	void Shap3(int i, int j, int Fliping_Possession, int shap_1, int shap_2)
	{
		if(Fliping_Possession == 0)
		{
			mPuzzle[i][j] = shap_1;
			mPuzzle[i][j+1] = shap_2;
			mPuzzle[i+1][j+1] = shap_1;
			mPuzzle[i+1][j+2] = shap_2;
			mPuzzle[i+2][j] = shap_1;
			mPuzzle[i+2][j+1] = shap_2;
		}
		else if(Fliping_Possession == 1)
		{
			mPuzzle[i][j] = shap_1;
			mPuzzle[i][j+1] = shap_2;
			mPuzzle[i+1][j-1] = shap_1;
			mPuzzle[i+1][j] = shap_2;
			mPuzzle[i+2][j+1-1] = shap_1;
			mPuzzle[i+2][j+2-1] = shap_2;
		}
	}
	/**
	 * Orientation 1 places the lower four cells ending at column j, so j=5 gives columns 2 to 5 on
	 * row i+1 and j must be at least 3. Orientation 3 needs j of at least 1.
	 */
	void Shap4(int i, int j, int Fliping_Possession, int shap_1, int shap_2)
	{
		if(Fliping_Possession == 0)
		{
			mPuzzle[i][j] = shap_1;
			mPuzzle[i][j+1] = shap_2;
			mPuzzle[i+1][j+1] = shap_1;
			mPuzzle[i+1][j+2] = shap_2;
			mPuzzle[i+1][j+3] = shap_1;
			mPuzzle[i+1][j+4] = shap_2;
		}
		else if(Fliping_Possession == 1)
		{
			mPuzzle[i][j] = shap_1;
			mPuzzle[i][j+1] = shap_2;
			mPuzzle[i+1][j+1-4] = shap_1;
			mPuzzle[i+1][j+2-4] = shap_2;
			mPuzzle[i+1][j+3-4] = shap_1;
			mPuzzle[i+1][j+4-4] = shap_2;
		}
		else if(Fliping_Possession == 2)
		{
			mPuzzle[i][j] = shap_1;
			mPuzzle[i][j+1] = shap_2;
			mPuzzle[i][j+2] = shap_1;
			mPuzzle[i][j+3] = shap_2;
			mPuzzle[i+1][j+3] = shap_1;
			mPuzzle[i+1][j+4] = shap_2;
		}
		else if(Fliping_Possession == 3)
		{
			mPuzzle[i][j] = shap_1;
			mPuzzle[i][j+1] = shap_2;
			mPuzzle[i][j+2] = shap_1;
			mPuzzle[i][j+3] = shap_2;
			mPuzzle[i+1][j-1] = shap_1;
			mPuzzle[i+1][j] = shap_2;
		}
	}
	/**
	 * Orientation 0 steps one column left on each row down, so row i+2 uses j-2 and j-1 and j must
	 * be at least 2. Orientation 1 steps right, reaching column j+3.
	 */
	void Shap5(int i, int j, int Fliping_Possession, int shap_1, int shap_2) 
	{
		if(Fliping_Possession == 0)
		{
			mPuzzle[i][j] = shap_1;
			mPuzzle[i][j+1] = shap_2;
			mPuzzle[i+1][j-1] = shap_1;
			mPuzzle[i+1][j] = shap_2;
			mPuzzle[i+2][j-2] = shap_1;
			mPuzzle[i+2][j-1] = shap_2;
		}
		else if(Fliping_Possession == 1)
		{
			mPuzzle[i][j] = shap_1;
			mPuzzle[i][j+1] = shap_2;
			mPuzzle[i+1][j+1] = shap_1;
			mPuzzle[i+1][j+2] = shap_2;
			mPuzzle[i+2][j+2] = shap_1;
			mPuzzle[i+2][j+3] = shap_2;
		}
	}
 
   /**
    * Maps shape numbers 2 to 5 to their orientation in the loaded address; shape 1 or any other
    * value gives 1. For 2 to 5 it needs createPuzzle to have run first.
    */
   int getmFlipingPossession(int mColor)
   {
	   int mFlipingPossession = 1; 
	   switch (mColor) {
		
		case 2:
			mFlipingPossession = address[4];
		    break;
		case 3:
			mFlipingPossession = address[7];
		    break;
		case 4:
			mFlipingPossession = address[10];
		    break;
		case 5:
			mFlipingPossession = address[13];
		    break;
		default:
			break;
		}
	   
		
		return mFlipingPossession ;
	   
	   
   }
	/**
	 * True only when all six cells the shape would cover hold 0, using the same offsets as the
	 * matching Shap method; a shape that would reach off the board does not fit.
	 */
	public boolean  isValidArea(int i, int j, int mFliping_Possession, int mShap)
	{
		try {
		// an unmatched flipping position falls through to the next shape's checks
		switch (mShap) {
		case 1:
			if(mPuzzle[i][j] == 0 && mPuzzle[i][j+1] == 0 && mPuzzle[i][j+2] == 0&&mPuzzle[i][j+3] == 0&&mPuzzle[i][j+4] == 0&&mPuzzle[i][j+5] == 0)
			{
				return true;
			}
			else 
			{
				return false;
			}
	  	case 2:
			if(mFliping_Possession == 0)
			{
				if(mPuzzle[i][j] == 0 && mPuzzle[i][j+1] == 0 && mPuzzle[i+1][j-1] == 0&&mPuzzle[i+1][j] == 0&&mPuzzle[i+1][j+1] == 0&& mPuzzle[i+1][j+2] == 0)
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			else if(mFliping_Possession == 1)
			{
				if(mPuzzle[i][j] == 0 && mPuzzle[i][j+1] == 0 && mPuzzle[i][j+2] == 0&&mPuzzle[i][j+3] == 0&&mPuzzle[i+1][j+1] == 0&&mPuzzle[i+1][j+2] == 0)
				{
					return true;
				}
				else
				{
					return false;
				}
				
			}
		case 3:
			if(mFliping_Possession == 0)
			{
				if(mPuzzle[i][j] == 0 && mPuzzle[i][j+1] == 0 && mPuzzle[i+1][j+1] == 0&&mPuzzle[i+1][j+2] == 0&&mPuzzle[i+2][j] == 0&&mPuzzle[i+2][j+1] == 0)
				{
					return true;
				}
				else 
				{
					return false;
				}
			}
			else if(mFliping_Possession == 1)
			{
				if(mPuzzle[i][j] == 0 && mPuzzle[i][j+1] == 0 && mPuzzle[i+1][j-1] == 0&&mPuzzle[i+1][j] == 0&&mPuzzle[i+2][j+1-1] == 0&&mPuzzle[i+2][j+2-1] == 0)
				{
					return true;
				}
				else 
				{
					return false;
				}
			}
		case 4:
			if(mFliping_Possession == 0)
			{
				if(mPuzzle[i][j] == 0 && mPuzzle[i][j+1] == 0 && mPuzzle[i+1][j+1] == 0&&mPuzzle[i+1][j+2] == 0&&mPuzzle[i+1][j+3] == 0&&mPuzzle[i+1][j+4] == 0)
				{
					return true;
				}
				else 
				{
					return false;
				}
			}
			else if(mFliping_Possession == 1)
			{
				// Same offsets as Shap4 orientation 1: j+1-4 through j+4-4 are columns j-3 to j on
				// row i+1.
				if(mPuzzle[i][j] == 0 && mPuzzle[i][j+1] == 0 && mPuzzle[i+1][j+1-4] == 0&&mPuzzle[i+1][j+2-4] == 0&&mPuzzle[i+1][j+3-4] == 0&&mPuzzle[i+1][j+4-4] == 0)
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			else if(mFliping_Possession == 2)
			{
				if(mPuzzle[i][j] == 0 && mPuzzle[i][j+1] == 0 && mPuzzle[i][j+2] == 0&&mPuzzle[i][j+3] == 0&&mPuzzle[i+1][j+3] == 0&&mPuzzle[i+1][j+4] == 0)
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			else if(mFliping_Possession == 3)
			{
				if(mPuzzle[i][j] == 0 && mPuzzle[i][j+1] == 0 && mPuzzle[i][j+2] == 0&&mPuzzle[i][j+3] == 0&&mPuzzle[i+1][j-1] == 0&&mPuzzle[i+1][j] == 0)
				{
					return true;
				}
				else 
				{
					return false;
				}	
			}
		case 5:
			if(mFliping_Possession == 0)
			{
				// j-1-1 and j-1+1-1 reduce to j-2 and j-1, the row i+2 cells that Shap5
				// orientation 0 writes.
				if(mPuzzle[i][j] == 0 && mPuzzle[i][j+1] == 0 && mPuzzle[i+1][j-1] == 0&&mPuzzle[i+1][j] == 0&&mPuzzle[i+2][j-1-1] == 0&&mPuzzle[i+2][j-1+1-1] == 0)
				{
					return true;
				}
				else 
				{
					return false;
				}
				
			}
			else if(mFliping_Possession == 1)
			{
				if(mPuzzle[i][j] == 0 && mPuzzle[i][j+1] == 0 && mPuzzle[i+1][j+1] == 0&&mPuzzle[i+1][j+2] == 0&&mPuzzle[i+2][j+2] == 0&&mPuzzle[i+2][j+3] == 0)
				{
					return true;
				}
				else 
				{
					return false;
				}
				
			}
			else
			{
				// Shape 5 with an orientation other than 0 or 1 returns false here instead of
				// reaching the default case.
				return false;
			}
			
			default: 
			// Shape numbers outside 1 to 5 never fit.
			return false;
		}
		} catch (ArrayIndexOutOfBoundsException e) {
			return false;
		}
	}

}
