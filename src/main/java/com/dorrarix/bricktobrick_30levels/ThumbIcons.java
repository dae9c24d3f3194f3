/*
 * Splits a given height into five equal rows, each tied to one of the first five sprites in a
 * vector that setThumbIcons must supply before any other call.
 */
package com.dorrarix.bricktobrick_30levels;

import java.util.Vector;

public class ThumbIcons {
	private int mHeight;
	private Vector<Sprite> mThumbIcons;

	ThumbIcons(int height) {
		mHeight = height;
	}

	void FlipThumbIcon(int mYPos) {
		// With height 500, y 250 falls in row 3 and flips the third sprite if it is visible; a y
		// past 500 flips nothing.
		int mRowHight = mHeight / 5;
		for (int j = 1; j <= 5; j++) {
			if (mYPos > (mRowHight * j)) {
			} else {
				if (mThumbIcons.get(j - 1).isVisible())
					mThumbIcons.get(j - 1).NextFream();
				break;
			}
		}
	}

	boolean isLevelComplete() {

		boolean completed = true;
		// The level is complete once all five row sprites are hidden.
		for (int j = 1; j <= 5; j++) {
			if (mThumbIcons.get(j - 1).isVisible()) {
				completed = false;
				break;
			}
		}
		return completed;
	}

	/**
	 * Returns a 1-based row. It gives 0, no slot, when y is below all five rows.
	 */
	int getThumbIconIndex(int mYPos) {
		int index = 1;
		int mRowHight = mHeight / 5;
		for (; index <= 5; index++) {
			if (mYPos > (mRowHight * index)) {
				continue;
			} else {
				break;
			}
		}
		return index > 5 ? 0 : index;
	}

	public void setThumbIcons(Vector<Sprite> mThumbIcons) {
		this.mThumbIcons = mThumbIcons;
	}

	public Vector<Sprite> getThumbIcons() {
		return mThumbIcons;
	}
}
