/*
 * Holds the names the screens share: the preference file and its keys, the two mode ids, and the
 * intent extra keys.
 */
package com.dorrarix.bricktobrick_30levels;

public class keys {
	public static final String SHARED_PREF_NAME = "Brick to Brick";
	public static final String SHERD_KEY_SOUND_ON_OFF = "SHERD_KEY_SOUND_ON_OFF";
	public static final String SHERD_KEY_TIMESAVE = "SHERD_KEY_TIMESAVE";
	public static final String SHERD_KEY_RELAX_MODE_LEVEL = "SHERD_KEY_RELAX_MODE_LEVEL";
	public static final String SHERD_KEY_CHALLENGE_MODE_LEVEL = "SHERD_KEY_CHALLENGE_MODE_LEVEL";

	public static final String ADMOB_GAMEID = "YOUR_ADMOB_PUBLISHER_ID";

	/**
	 * Preference keys whose values are the "!"-separated star ratings for each mode.
	 */
	public static final String RELAX_MODE_DATA = "RELAX_MODE_DATA";
	public static final String CHALLENGE_MODE_DATA = "CHALLENGE_MODE_DATA";
	/**
	 * Sent as the game id extra to tell the next screen which mode was chosen.
	 */
	public static final int RELAX_MODE = 0;
	public static final int CHALLENGE_MODE = 1;

	public static String mIntent_Key_GameId = "Intent_Key_GameId";
	public static String mIntent_Key_PuzzleNo = "Intent_Key_PuzzleNo";
	public static String mIntent_Key_GameData = "Intent_Key_GameData";
	public static String mIntent_Key_PuzzleButton = "Intent_Key_PuzzleButton";
}
