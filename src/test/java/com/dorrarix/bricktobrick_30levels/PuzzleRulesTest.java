/*
 * Tests the rule classes without any activity. On a 12×16 board that setPuzzle() leaves with no
 * free cell, each shape routine carves a shape with value 0, and isValidArea must accept exactly
 * those six cells. The puzzles, the column's slot taps and a sprite's frames are checked the same
 * direct way.
 */
package com.dorrarix.bricktobrick_30levels;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import java.util.Arrays;
import java.util.Vector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the game rests on: the shapes and their gaps, the puzzles, the piece column and frames. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleRulesTest {
	/**
	 * Frame count per shape, with index 0 unused: one for shape 1, two for shapes 2, 3 and 5, and
	 * four for shape 4.
	 */
	private static final int[] FLIPS = {0, 1, 2, 2, 4, 2};
	private final int[][] board = new int[12][16];
	private final CreatePuzzle puzzle = new CreatePuzzle(board);

	private void mark(int shape, int flip, int value) {
		// Each shape is drawn with its anchor at row 5, column 5, with both value arguments set to
		// the given value.
		switch (shape) {
		case 1: puzzle.Shap1(5, 5, value, value); break;
		case 2: puzzle.Shap2(5, 5, flip, value, value); break;
		case 3: puzzle.Shap3(5, 5, flip, value, value); break;
		case 4: puzzle.Shap4(5, 5, flip, value, value); break;
		default: puzzle.Shap5(5, 5, flip, value, value);
		}
	}

	private int free() {
		int free = 0;
		for (int[] row : board)
			for (int cell : row)
				if (cell == 0)
					free++;
		return free;
	}

	@Test
	public void eachShapeFitsExactlyTheSixCellsThatItsOwnFlipCarves() {
		for (int shape = 1; shape <= 5; shape++)
			for (int flip = 0; flip < FLIPS[shape]; flip++) {
				puzzle.setPuzzle();
				mark(shape, flip, 0);
				assertEquals(6, free());
				assertTrue(puzzle.isValidArea(5, 5, flip, shape));
				// Blocking any one of the six cells must stop the fit.
				for (int[] row : board)
					for (int j = 0; j < 16; j++)
						if (row[j] == 0) {
							row[j] = 1;
							assertFalse(shape + "/" + flip, puzzle.isValidArea(5, 5, flip, shape));
							row[j] = 0;
						}
				// Filled back with 4, the area must no longer fit.
				mark(shape, flip, 4);
				assertFalse(puzzle.isValidArea(5, 5, flip, shape));
			}
	}

	@Test
	public void aShapeThatWouldReachOffTheBoardDoesNotFit() {
		for (int[] row : board)
			Arrays.fill(row, 0);
		// Shape 1 spans six columns: at column 10 it covers columns 10 to 15 and fits, and at 12
		// it would run past 15. Shape 4 in frame 1 reaches three columns left of its anchor, so
		// column 1 fails, and shape 3 at row 10 runs below the board.
		assertTrue(puzzle.isValidArea(0, 10, 0, 1));
		assertFalse(puzzle.isValidArea(0, 12, 0, 1));
		assertFalse(puzzle.isValidArea(5, 1, 1, 4));
		assertFalse(puzzle.isValidArea(10, 5, 0, 3));
	}

	@Test
	public void everyPuzzleCutsOutFiveGapsThatItsPiecesFitAndThereAreThirty() {
		PuzzleAddress addresses = new PuzzleAddress();
		assertNull(addresses.getAddress(0));
		assertNull(addresses.getAddress(31));
		for (int level = 1; level <= 30; level++) {
			puzzle.setPuzzle(level);
			// Five gaps of six cells leave 30 free.
			assertEquals(30, free());
			int[] address = addresses.getAddress(level);
			assertTrue(puzzle.isValidArea(address[0], address[1], 0, 1));
			for (int shape = 2; shape <= 5; shape++)
				assertTrue(level + "/" + shape, puzzle.isValidArea(address[3 * shape - 4], address[3 * shape - 3], address[3 * shape - 2], shape));
		}
	}

	@Test
	public void theColumnsFiveSlotsTakeTapsAndThePuzzleIsDoneWhenAllPiecesAreOut() {
		// A 480 px column gives five 96 px slots: y 0 to 96 is slot 1, 97 starts slot 2, and 480
		// is slot 5.
		ThumbIcons column = new ThumbIcons(480);
		Vector<Sprite> pieces = new Vector<>();
		for (int k = 0; k < 5; k++)
			pieces.add(new Sprite(Bitmap.createBitmap(80, 20, Bitmap.Config.ARGB_8888), 2, null));
		column.setThumbIcons(pieces);
		assertEquals(1, column.getThumbIconIndex(0));
		assertEquals(1, column.getThumbIconIndex(96));
		assertEquals(2, column.getThumbIconIndex(97));
		assertEquals(5, column.getThumbIconIndex(480));
		// y 200 falls in slot 3, which is index 2.
		column.FlipThumbIcon(200);
		assertEquals(1, pieces.get(2).getFream());
		assertEquals(0, pieces.get(1).getFream());
		pieces.get(2).setVisible(false);
		// A hidden piece is not flipped.
		column.FlipThumbIcon(200);
		assertEquals(1, pieces.get(2).getFream());
		assertFalse(column.isLevelComplete());
		for (Sprite piece : pieces)
			piece.setVisible(false);
		assertTrue(column.isLevelComplete());
	}

	@Test
	public void aSpriteDrawsOneFrameOfItsSheetAndGoesBackToItsSlot() {
		Bitmap sheet = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
		sheet.eraseColor(Color.RED);
		for (int x = 40; x < 80; x++)
			for (int y = 0; y < 40; y++)
				sheet.setPixel(x, y, Color.BLUE);
		Sprite piece = new Sprite(sheet, 2, null);
		// Frame width is the sheet width over the frame count, 80 / 2.
		assertEquals(40, piece.getWidth());
		piece.NextFream();
		piece.setMainPosition(new Point(0, 0));
		Bitmap screen = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		piece.render(new Canvas(screen));
		assertEquals(Color.BLUE, screen.getPixel(20, 20));
		// NextFream wraps from the last frame to 0, and setFream(2), past the last frame, gives 0.
		piece.NextFream();
		assertEquals(0, piece.getFream());
		piece.setFream(2);
		assertEquals(0, piece.getFream());
		piece.setXPos(300);
		piece.setYPos(200);
		// setOnBack returns to the point given to setMainPosition.
		piece.setOnBack();
		assertEquals(new Point(0, 0), new Point(piece.getXPos(), piece.getYPos()));
	}
}
