/*
 * Tests the options screen: Help and Credits open their screens, and the sound button toggles its
 * image and saves its state on pause. Once sound is saved off, no other screen may start a sound.
 * That last check walks the menu, mode choice, puzzle table and game, flipping and dragging a
 * piece and pausing.
 */
package com.dorrarix.bricktobrick_30levels;

import static com.dorrarix.bricktobrick_30levels.Host.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The options screen's sound, Help and Credits buttons. */
@RunWith(RobolectricTestRunner.class)
public class OptionScreenActivityTest {
	/**
	 * Only built here; setUp runs it after Host.setUp has installed the MediaPlayer hooks.
	 */
	private final ActivityController<OptionScreenActivity> controller = Robolectric.buildActivity(OptionScreenActivity.class);
	private OptionScreenActivity options;

	@Before
	public void setUp() {
		Host.setUp();
		options = controller.setup().get();
	}

	private static boolean says(Activity screen, int text) {
		ArrayList<View> found = new ArrayList<>();
		// Matches any view in the window whose text contains the string, ignoring case.
		screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(text), View.FIND_VIEWS_WITH_TEXT);
		return !found.isEmpty();
	}

	@Test
	public void helpOpensTheHelpScreen() {
		View help = options.findViewById(R.id.Help_Button);
		touch(help, MotionEvent.ACTION_DOWN, 1, 1);
		assertTrue(shows(help.getBackground(), R.drawable.help1));
		touch(help, MotionEvent.ACTION_UP, 1, 1);
		assertTrue(shows(help.getBackground(), R.drawable.help));
		assertTrue(says(Robolectric.buildActivity(HelpActivity.class, started(options, HelpActivity.class)).setup().get(), R.string.help));
	}

	@Test
	public void creditsOpensTheCreditsScreenWithItsBanner() {
		assertTrue(hasAd((ViewGroup) options.findViewById(R.id.Option_Layout)));
		tap(options.findViewById(R.id.Credits_Button));
		CreditsActivity credits = Robolectric.buildActivity(CreditsActivity.class, started(options, CreditsActivity.class)).setup().get();
		assertTrue(says(credits, R.string.abouts));
		assertTrue(hasAd((ViewGroup) credits.findViewById(R.id.Credits_Layout)));
	}

	@Test
	public void theSoundButtonTogglesAndOnceSavedOffNoScreenPlaysASound() {
		View sound = options.findViewById(R.id.sound);
		assertTrue(shows(sound.getBackground(), R.drawable.soundon));
		tap(sound);
		// This first tap is still made with sound on, so it plays.
		assertTrue(played(R.raw.tap));
		assertTrue(shows(sound.getBackground(), R.drawable.soundoff));
		tap(sound);
		assertTrue(shows(sound.getBackground(), R.drawable.soundon));
		tap(sound);
		// Three taps leave sound off, and pause saves it.
		controller.pause();
		assertFalse(prefs().getBoolean(keys.SHERD_KEY_SOUND_ON_OFF, true));

		// Forgets the players recorded so far, so only sounds made after the save count.
		Host.setUp();
		controller.resume();
		tap(options.findViewById(R.id.Help_Button));
		Activity menu = Robolectric.buildActivity(SplashActivity.class).setup().get();
		tap(menu.findViewById(R.id.Puzzle_Button));
		SelectModeActivity select = Robolectric.buildActivity(SelectModeActivity.class, started(menu, SelectModeActivity.class)).setup().get();
		tap(select.findViewById(R.id.RelaxMode_Button));
		PuzzleTableActivity table = Robolectric.buildActivity(PuzzleTableActivity.class, started(select, PuzzleTableActivity.class)).setup().get();
		// Table buttons use their puzzle number as id, so id 1 opens puzzle 1.
		table.findViewById(1).performClick();
		GameScreenActivity game = Robolectric.buildActivity(GameScreenActivity.class, started(table, GameScreenActivity.class)).setup().get();
		// A tap at y 48 flips the piece in slot 1, then a drag moves it from there to 100,100.
		touch(game.gameScreen, MotionEvent.ACTION_DOWN, 720, 48);
		touch(game.gameScreen, MotionEvent.ACTION_UP, 720, 48);
		touch(game.gameScreen, MotionEvent.ACTION_DOWN, 720, 48);
		touch(game.gameScreen, MotionEvent.ACTION_MOVE, 100, 100);
		touch(game.gameScreen, MotionEvent.ACTION_UP, 100, 100);
		// Id 4 is the pause button.
		tap(game.findViewById(4));
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.Pause_Resume_Button));
		// No player for any of these sounds may have started.
		for (int raw : new int[] {R.raw.tap, R.raw.brick_drag, R.raw.correct_placement, R.raw.level_complete})
			assertFalse(played(raw));
	}
}
