/*
 * Test helpers kept as statics. setUp clears the recorded players and gives every media source a
 * one-second length so create succeeds; each test calls it first so that players from earlier
 * tests are not counted by played. touch sends one event and idles the main looper so anything the
 * handler posted runs before the test checks.
 */
package com.dorrarix.bricktobrick_30levels;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.google.ads.AdView;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The tests' host: MediaPlayer.create answers under Robolectric and every player it makes is kept;
 * touches, started screens and shown images are read as the device would show them.
 */
final class Host {
	private static final List<ShadowMediaPlayer> players = new ArrayList<>();

	static void setUp() {
		players.clear();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	static boolean played(int sound) {
		for (ShadowMediaPlayer player : players)
			if (player.getSourceResId() == sound && player.getState() == ShadowMediaPlayer.State.STARTED)
				return true;
		return false;
	}

	static void touch(View v, int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, with no meta state.
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tap(View v) {
		touch(v, MotionEvent.ACTION_DOWN, 1, 1);
		touch(v, MotionEvent.ACTION_UP, 1, 1);
	}

	/** The intent of the screen that the given one started, checked to be of the given class. */
	static Intent started(Activity from, Class<? extends Activity> type) {
		// getNextStartedActivity removes the intent it returns, so successive calls read the
		// started screens in order.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static boolean shows(Drawable drawable, int image) {
		// Compares the drawable's bitmap with the decoded resource by size, config and pixels.
		return ((BitmapDrawable) drawable).getBitmap().sameAs(
				BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), image));
	}

	static boolean hasAd(ViewGroup layout) {
		for (int i = 0; i < layout.getChildCount(); i++)
			if (layout.getChildAt(i) instanceof AdView)
				return true;
		return false;
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(keys.SHARED_PREF_NAME, Activity.MODE_PRIVATE);
	}
}
