/*
 * Tests the path from the launcher through the menu and the mode choice to the game or the puzzle
 * table. Each step taps the real view, takes the started intent with Host.started and builds the
 * next activity from it, so extras are checked as they arrive. Preferences are seeded first to see
 * how saved ratings and the saved level reach the game.
 */
package com.dorrarix.bricktobrick_30levels;

import static com.dorrarix.bricktobrick_30levels.Host.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The menu, Play and the puzzle table. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	@Before
	public void setUp() {
		Host.setUp();
	}

	private SelectModeActivity selectMode(boolean puzzles) {
		Activity app = launch();
		tap(app.findViewById(puzzles ? R.id.Puzzle_Button : R.id.Play_Button));
		Intent intent = started(app, SelectModeActivity.class);
		// The default is the opposite of the expected value, so a missing extra fails.
		assertEquals(puzzles, intent.getBooleanExtra(keys.mIntent_Key_PuzzleButton, !puzzles));
		return Robolectric.buildActivity(SelectModeActivity.class, intent).setup().get();
	}

	private Activity launch() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
	}

	@Test
	public void theLauncherOpensTheMenuWhoseButtonsStartTheirScreens() {
		Activity menu = launch();
		View play = menu.findViewById(R.id.Play_Button);
		touch(play, MotionEvent.ACTION_DOWN, 1, 1);
		assertTrue(shows(play.getBackground(), R.drawable.play1));
		// Lifting restores the image, plays the tap sound and starts Play's screen.
		touch(play, MotionEvent.ACTION_UP, 1, 1);
		assertTrue(shows(play.getBackground(), R.drawable.play));
		assertTrue(played(R.raw.tap));
		// Each started call takes the next intent, so the three taps are read in order; Play sends
		// false and Puzzles sends true.
		assertFalse(started(menu, SelectModeActivity.class).getBooleanExtra(keys.mIntent_Key_PuzzleButton, true));
		tap(menu.findViewById(R.id.Puzzle_Button));
		assertTrue(started(menu, SelectModeActivity.class).getBooleanExtra(keys.mIntent_Key_PuzzleButton, false));
		tap(menu.findViewById(R.id.Option_Button));
		started(menu, OptionScreenActivity.class);
		// Starting a screen leaves the menu running.
		assertFalse(menu.isFinishing());
	}

	@Test
	public void playOpensTheGameAtTheModesSavedPuzzleWithItsRatings() {
		// Challenge ratings 3 and 2 for puzzles 1 and 2, and saved level 7.
		prefs().edit().putString(keys.CHALLENGE_MODE_DATA, "3!2!").putInt(keys.SHERD_KEY_CHALLENGE_MODE_LEVEL, 7).commit();
		SelectModeActivity select = selectMode(false);
		assertTrue(hasAd((ViewGroup) select.findViewById(R.id.SelectMode_Layout)));
		tap(select.findViewById(R.id.ChallengeMode_Button));
		Intent intent = started(select, GameScreenActivity.class);
		GameScreenActivity game = Robolectric.buildActivity(GameScreenActivity.class, intent).setup().get();
		assertEquals("Puzzle 7", GameScreenActivityTest.label(game));
		assertEquals(keys.CHALLENGE_MODE, intent.getIntExtra(keys.mIntent_Key_GameId, -1));
		int[] ratings = intent.getIntArrayExtra(keys.mIntent_Key_GameData);
		// The ratings fill the game data from index 0; puzzle 3, which was not saved, reads 0.
		assertArrayEquals(new int[] {3, 2, 0}, new int[] {ratings[0], ratings[1], ratings[2]});

		select = selectMode(false);
		tap(select.findViewById(R.id.RelaxMode_Button));
		intent = started(select, GameScreenActivity.class);
		assertEquals(keys.RELAX_MODE, intent.getIntExtra(keys.mIntent_Key_GameId, -1));
		game = Robolectric.buildActivity(GameScreenActivity.class, intent).setup().get();
		// Relax has no saved level here, so its game opens at puzzle 1.
		assertEquals("Puzzle 1", GameScreenActivityTest.label(game));
	}

	@Test
	public void thePuzzleTableShowsEachSavedMarkAndOpensTheTappedPuzzle() {
		prefs().edit().putString(keys.RELAX_MODE_DATA, "1!0!1!").putString(keys.CHALLENGE_MODE_DATA, "0!1!2!3!").commit();
		// Relax marks 1 and 0 show check and uncheck. Challenge marks 0 to 3 pick star0 to star3,
		// and unsaved puzzle 5 shows star0.
		int[][] marks = {{R.drawable.check, R.drawable.uncheck, R.drawable.check},
				{R.drawable.star0, R.drawable.star1, R.drawable.star2, R.drawable.star3, R.drawable.star0}};
		int[] modes = {R.id.RelaxMode_Button, R.id.ChallengeMode_Button};
		for (int mode = 0; mode < 2; mode++) {
			SelectModeActivity select = selectMode(true);
			tap(select.findViewById(modes[mode]));
			PuzzleTableActivity table = Robolectric.buildActivity(PuzzleTableActivity.class,
					started(select, PuzzleTableActivity.class)).setup().get();
			TableLayout grid = (TableLayout) table.findViewById(R.id.Puzzle_Table);
			// Thirty puzzles in five table rows, with each button's id and text being its number.
			assertEquals(5, grid.getChildCount());
			for (int k = 1; k <= 30; k++)
				assertEquals("" + k, ((TextView) grid.findViewById(k)).getText().toString());
			for (int k = 0; k < marks[mode].length; k++)
				assertTrue(shows(((Button) grid.findViewById(k + 1)).getCompoundDrawables()[2], marks[mode][k]));
			grid.findViewById(12).performClick();
			Intent intent = started(table, GameScreenActivity.class);
			assertEquals(12, intent.getIntExtra(keys.mIntent_Key_PuzzleNo, 0));
			assertEquals(mode, intent.getIntExtra(keys.mIntent_Key_GameId, -1));
			// Opening a puzzle finishes the table.
			assertTrue(table.isFinishing());
		}
	}
}
