/*
 * Drives GameScreenActivity under Robolectric by sending touch events at pixel positions of its
 * game view, then checks the board array, the piece sprites, the popups, the sounds and the saved
 * preferences. open starts the activity from an intent with a mode, a puzzle number and a blank
 * 60-entry game data array. flip, drag and place turn a shape number into touches on that piece's
 * slot in the column at x 720, 96 px per slot. The board is read from the static
 * GameScreenActivity.mPuzzle and copied before each comparison.
 */
package com.dorrarix.bricktobrick_30levels;

import static com.dorrarix.bricktobrick_30levels.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The game screen, touched as a player touches it: flips, drops, undo, the arrows, pause, the clock and the ratings. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenActivityTest {
	/** Cells between a piece's left edge and its anchor cell, by shape and flip. */
	private static final int[][] ANCHOR = {{}, {0}, {1, 0}, {0, 1}, {0, 3, 0, 1}, {2, 0}};
	/** The top bar's view ids. */
	private static final int PREVIOUS = 1, NEXT = 2, UNDO = 3, PAUSE = 4;
	/**
	 * Kept so tests can pause the game or change its window focus after open.
	 */
	private ActivityController<GameScreenActivity> controller;
	private GameScreenActivity game;
	private GameScreen screen;

	@Before
	public void setUp() {
		Host.setUp();
	}

	/**
	 * Finds the title as the second child of the Next arrow's parent, so it depends on that order
	 * in the top bar; SplashActivityTest reuses it.
	 */
	static String label(GameScreenActivity game) {
		return ((TextView) ((ViewGroup) game.findViewById(NEXT).getParent()).getChildAt(1)).getText().toString();
	}

	private void open(int mode, int level) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameScreenActivity.class)
				.putExtra(keys.mIntent_Key_GameData, new int[60]).putExtra(keys.mIntent_Key_GameId, mode)
				.putExtra(keys.mIntent_Key_PuzzleNo, level);
		// Window focus is given after setup, and the clock test later takes it away and gives it
		// back.
		controller = Robolectric.buildActivity(GameScreenActivity.class, intent).setup().windowFocusChanged(true);
		game = controller.get();
		screen = game.gameScreen;
	}

	private Sprite piece(int shape) {
		return screen.mVThumb.get(shape - 1);
	}

	private void flip(int shape) {
		// A down and an up at one spot with no move is a tap on slot k, centred at y 96k − 48
		// (shape 3: 240), and it flips that piece.
		touch(screen, MotionEvent.ACTION_DOWN, 720, 96 * shape - 48);
		touch(screen, MotionEvent.ACTION_UP, 720, 96 * shape - 48);
	}

	/** Drags a piece out of its slot in the column and lets go with its anchor over a cell. */
	private void drag(int shape, int row, int col) {
		// x is the piece's left edge: the aimed column minus the frame's anchor offset, at 40 px a
		// cell from x 130; rows start at y 30. Shape 4 in frame 1 aimed at row 7, column 5 gives x
		// 40·(5−3)+130 = 210 and y 310.
		int x = 40 * (col - ANCHOR[shape][piece(shape).getFream()]) + 130, y = 40 * row + 30;
		touch(screen, MotionEvent.ACTION_DOWN, 720, 96 * shape - 48);
		touch(screen, MotionEvent.ACTION_MOVE, x, y);
		touch(screen, MotionEvent.ACTION_UP, x, y);
	}

	/** Flips each piece to the frame of its gap in this puzzle and drops it there. */
	private void place(int level, int... shapes) {
		// The address holds shape 1's gap as row and column at indexes 0 and 1, then row, column
		// and frame for each later shape. at = 3·shape − 4 finds them, so shape 3 uses indexes 5,
		// 6 and 7.
		int[] address = new PuzzleAddress().getAddress(level);
		for (int shape : shapes) {
			int at = shape == 1 ? 0 : 3 * shape - 4;
			// Shape 1 has one frame and is never flipped; the others are tapped round until their
			// frame matches the gap's.
			while (shape > 1 && piece(shape).getFream() != address[at + 2])
				flip(shape);
			drag(shape, address[at], address[at + 1]);
		}
	}

	private static int[][] puzzle(int level) {
		int[][] board = new int[12][16];
		new CreatePuzzle(board).setPuzzle(level);
		return board;
	}

	private static int[][] board() {
		int[][] board = new int[12][];
		for (int i = 0; i < 12; i++)
			board[i] = GameScreenActivity.mPuzzle[i].clone();
		return board;
	}

	private static Dialog popup() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A dismissed dialog counts as none, so assertNull(popup()) means no popup is up.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private static void press(int button) {
		tap(popup().findViewById(button));
	}

	private TextView clock() {
		// The clock text is the first child of the game layout's third child.
		return (TextView) ((ViewGroup) ((ViewGroup) game.findViewById(R.id.Game_layout)).getChildAt(2)).getChildAt(0);
	}

	/** Waits for the game's own clock, a java.util.Timer, to show the given time. */
	private void await(String time) throws InterruptedException {
		// Polls every 20 ms for up to 3 s, idling the main looper each time so queued UI work
		// runs; the assert then fails if the time never showed.
		for (int waited = 0; waited < 3000 && !time.contentEquals(clock().getText()); waited += 20) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(time, clock().getText().toString());
	}

	@Test
	public void aTapFlipsAPieceAndADragPlacesItOnTheGapThatFitsIt() {
		open(keys.RELAX_MODE, 14);
		assertTrue(hasAd((ViewGroup) game.findViewById(R.id.Game_layout)));
		flip(4);
		assertEquals(1, piece(4).getFream());
		assertTrue(played(R.raw.tap));
		int[][] before = board();
		Point slot = new Point(piece(4).getXPos(), piece(4).getYPos());
		drag(4, 7, 1); // the left end of a gap, where this flip would reach off the board
		drag(4, 2, 2); // the wall
		assertTrue(piece(4).isVisible());
		assertEquals(slot, new Point(piece(4).getXPos(), piece(4).getYPos()));
		assertArrayEquals(before, board());
		assertFalse(played(R.raw.correct_placement));
		drag(1, 7, 5);
		assertFalse(piece(1).isVisible());
		// Shape 1 dropped at row 7, column 5 fills columns 5 to 10 of that row.
		assertArrayEquals(new int[] {4, 5, 4, 5, 4, 5}, Arrays.copyOfRange(GameScreenActivity.mPuzzle[7], 5, 11));
		assertTrue(played(R.raw.brick_drag));
		assertTrue(played(R.raw.correct_placement));
	}

	@Test
	@Config(qualifiers = "w800dp-h444dp-land-mdpi")
	public void aTouchBelowTheColumnsLastSlotMovesNoPiece() {
		open(keys.RELAX_MODE, 1);
		touch(screen, MotionEvent.ACTION_UP, 720, 442); // the 444 px screen's five slots end at 440
		// A down, a move and an up there too must neither drag nor flip a piece.
		touch(screen, MotionEvent.ACTION_DOWN, 720, 442);
		touch(screen, MotionEvent.ACTION_MOVE, 330, 310);
		touch(screen, MotionEvent.ACTION_UP, 330, 310);
		touch(screen, MotionEvent.ACTION_DOWN, 720, 442);
		touch(screen, MotionEvent.ACTION_UP, 720, 442);
		for (int shape = 1; shape <= 5; shape++)
			assertTrue(piece(shape).isVisible() && piece(shape).getFream() == 0);
		assertArrayEquals(puzzle(1), board());
	}

	@Test
	@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
	public void theGameScreenOpensAndDrawsOnAScreenOfAnotherSize() {
		GameScreenActivity.scaleX = GameScreenActivity.scaleY = 0; // as in a new process
		open(keys.RELAX_MODE, 1);
		screen.draw(new Canvas(Bitmap.createBitmap(1024, 600, Bitmap.Config.ARGB_8888)));
		assertEquals("Puzzle 1", label(game));
	}

	@Test
	public void theFifthPieceCompletesARelaxPuzzleWithoutAStar() {
		open(keys.RELAX_MODE, 5);
		place(5, 1, 2, 3, 4);
		assertNull(popup());
		place(5, 5);
		// In relax mode the win popup hides its star.
		assertEquals(View.INVISIBLE, popup().findViewById(R.id.Winning_Star).getVisibility());
		assertTrue(played(R.raw.level_complete));
		controller.pause();
		// The saved data holds one '!'-separated mark per puzzle and is written on pause; the
		// solved fifth puzzle reads 1.
		assertTrue(prefs().getString(keys.RELAX_MODE_DATA, "").startsWith("0!0!0!0!1!0!"));
	}

	@Test
	public void aChallengeIsRatedByTheMinutesItTook() throws InterruptedException {
		int[] stars = {R.drawable.star3, R.drawable.star2, R.drawable.star1, R.drawable.star0};
		for (int minutes = 0; minutes < 4; minutes++) {
			// The saved time seeds the clock at 60·minutes + 30 s, so one second later it reads
			// minutes:31. The rating is 3 − minutes: 0:31 earns star3 and saves 3, and 3:31 earns
			// star0.
			prefs().edit().putInt(keys.SHERD_KEY_TIMESAVE, 60 * minutes + 30).commit();
			open(keys.CHALLENGE_MODE, 2);
			await(minutes + ":31");
			place(2, 1, 2, 3, 4, 5);
			assertTrue(shows(popup().findViewById(R.id.Winning_Star).getBackground(), stars[minutes]));
			controller.pause();
			assertTrue(prefs().getString(keys.CHALLENGE_MODE_DATA, "").startsWith("0!" + (3 - minutes) + "!"));
		}
	}

	@Test
	public void theLevelCompletePopupRetriesGoesOnOrLeaves() {
		open(keys.RELAX_MODE, 29);
		place(29, 1, 2, 3, 4, 5);
		press(R.id.Retry_Button);
		assertNull(popup());
		assertEquals("Puzzle 29", label(game));
		assertArrayEquals(puzzle(29), board());
		assertTrue(piece(5).isVisible());
		place(29, 1, 2, 3, 4, 5);
		press(R.id.Next_Button);
		assertEquals("Puzzle 30", label(game));
		assertArrayEquals(puzzle(30), board());
		place(30, 1, 2, 3, 4, 5);
		press(R.id.Next_Button);
		assertTrue(game.isFinishing());

		open(keys.RELAX_MODE, 1);
		place(1, 1, 2, 3, 4, 5);
		press(R.id.Menu_Button);
		assertTrue(game.isFinishing());
	}

	@Test
	public void undoTakesBackTheLastPiecesWithoutLimitInRelaxAndThreeTimesInChallenge() {
		int[] address = new PuzzleAddress().getAddress(4);
		for (int mode = 0; mode < 2; mode++) {
			open(mode, 4);
			ImageView undo = (ImageView) game.findViewById(UNDO);
			// Undo with nothing placed changes nothing; the icon starts as undo in relax and undo3
			// in challenge.
			tap(undo);
			assertTrue(shows(undo.getDrawable(), mode == keys.RELAX_MODE ? R.drawable.undo : R.drawable.undo3));
			place(4, 1, 2, 3, 4);
			// Four undos after four drops: relax takes all four back, challenge only the last
			// three, leaving shape 1's cell at 4 and the icon at undo0.
			for (int k = 0; k < 4; k++)
				tap(undo);
			assertTrue(piece(2).isVisible() && piece(3).isVisible() && piece(4).isVisible());
			assertEquals(0, GameScreenActivity.mPuzzle[address[2]][address[3]]);
			if (mode == keys.RELAX_MODE) {
				assertTrue(piece(1).isVisible());
				assertArrayEquals(puzzle(4), board());
			} else {
				assertFalse(piece(1).isVisible());
				assertEquals(4, GameScreenActivity.mPuzzle[address[0]][address[1]]);
				assertTrue(shows(undo.getDrawable(), R.drawable.undo0));
			}
		}
	}

	@Test
	public void theArrowsMoveWithinTheThirtyPuzzlesAndRebuildTheBoard() {
		open(keys.RELAX_MODE, 1);
		// Previous on puzzle 1 stays put; Next then rebuilds the board and shows the placed piece
		// again.
		tap(game.findViewById(PREVIOUS));
		assertEquals("Puzzle 1", label(game));
		place(1, 1);
		tap(game.findViewById(NEXT));
		assertEquals("Puzzle 2", label(game));
		assertArrayEquals(puzzle(2), board());
		assertTrue(piece(1).isVisible());

		open(keys.RELAX_MODE, 30);
		// Next on puzzle 30 stays put.
		tap(game.findViewById(NEXT));
		assertEquals("Puzzle 30", label(game));
		tap(game.findViewById(PREVIOUS));
		assertEquals("Puzzle 29", label(game));
		assertArrayEquals(puzzle(29), board());
	}

	@Test
	public void theChallengeClockStopsUnderThePausePopupAndStartsAgainOnTheNextPuzzle() throws InterruptedException {
		// The clock starts at 65 s, so one second in it reads 1:06.
		prefs().edit().putInt(keys.SHERD_KEY_TIMESAVE, 65).commit();
		open(keys.CHALLENGE_MODE, 1);
		await("1:06");
		tap(game.findViewById(PAUSE));
		// Focus loss is sent by hand; the clock must hold 1:06 through 1.5 s of real time.
		controller.windowFocusChanged(false);
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1:06", clock().getText().toString());
		press(R.id.Pause_Resume_Button);
		controller.windowFocusChanged(true);
		await("1:07");
		tap(game.findViewById(NEXT));
		// Another puzzle starts the clock again from 0:00.
		await("0:00");
	}

	@Test
	public void thePausePopupResumesRestartsOpensThePuzzlesOrExits() {
		open(keys.CHALLENGE_MODE, 3);
		place(3, 1);
		tap(game.findViewById(PAUSE));
		press(R.id.Pause_Resume_Button);
		assertNull(popup());
		assertFalse(piece(1).isVisible());
		game.onBackPressed();
		// Back opens the pause popup, and Back on the popup closes it.
		popup().onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(popup());
		tap(game.findViewById(PAUSE));
		press(R.id.Pause_ReStart_Button);
		assertEquals("Puzzle 3", label(game));
		assertTrue(piece(1).isVisible());
		assertArrayEquals(puzzle(3), board());
		tap(game.findViewById(PAUSE));
		press(R.id.Pause_Puzzle_Button);
		// The puzzles button opens the table in the same mode and finishes the game.
		assertEquals(keys.CHALLENGE_MODE, started(game, PuzzleTableActivity.class).getIntExtra(keys.mIntent_Key_GameId, -1));
		assertTrue(game.isFinishing());

		open(keys.RELAX_MODE, 3);
		tap(game.findViewById(PAUSE));
		press(R.id.Pause_Exit_Button);
		assertTrue(game.isFinishing());
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void leavingTheGameSavesTheModesProgressForSelectModeAndTheGame() {
		open(keys.CHALLENGE_MODE, 6);
		place(6, 1, 2, 3, 4, 5);
		press(R.id.Next_Button);
		// Pause saves progress: the level now shown, 7, goes under the challenge level key, and
		// the relax data stays unwritten.
		controller.pause();
		assertEquals(7, prefs().getInt(keys.SHERD_KEY_CHALLENGE_MODE_LEVEL, 0));
		assertFalse(prefs().contains(keys.RELAX_MODE_DATA));
		SelectModeActivity select = Robolectric.buildActivity(SelectModeActivity.class).setup().get();
		tap(select.findViewById(R.id.ChallengeMode_Button));
		Intent intent = started(select, GameScreenActivity.class);
		// Puzzle 6's rating, 3 stars, reaches index 5 of the game data that SelectMode passes on.
		assertEquals(3, intent.getIntArrayExtra(keys.mIntent_Key_GameData)[5]);
		assertEquals("Puzzle 7", label(Robolectric.buildActivity(GameScreenActivity.class, intent).setup().get()));
	}
}
