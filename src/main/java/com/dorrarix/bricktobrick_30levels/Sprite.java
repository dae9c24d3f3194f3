/*
 * Draws one frame at a time from a horizontal sprite sheet whose frames are equal-width slices.
 * The frame index picks a source rectangle in the sheet, render copies that rectangle to the
 * current position, and a saved home position can be restored with setOnBack.
 */
package com.dorrarix.bricktobrick_30levels;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

public class Sprite {
	private Bitmap CurrentSpriteBitmap;
	private int CurrentFrame;
	/**
	 * Source rectangle within the sheet for the current frame.
	 */
	private Rect DrawRect;
	private Point Position;
	private int SpriteWidth, SpriteHeight;
	private int NumberOfFrames;
	private boolean IsVisible = true;
	private Point MainPosition;
	int row, col;

	public Sprite(Bitmap sourceSpritesheet, int frameCount, Point startPosition) {
		initialize();
		Position = startPosition;
		CurrentSpriteBitmap = sourceSpritesheet;
		SpriteHeight = sourceSpritesheet.getHeight();
		// Integer division: a 300-pixel sheet with 5 frames gives 60-pixel frames.
		SpriteWidth = sourceSpritesheet.getWidth() / frameCount;
		DrawRect = new Rect(0, 0, SpriteWidth, SpriteHeight);
		NumberOfFrames = frameCount;
	}

	public void setVisible(boolean mvisible) {
		IsVisible = mvisible;
	}

	public boolean isVisible() {
		return IsVisible;
	}

	private void initialize() {
		DrawRect = new Rect(0, 0, 0, 0);
		CurrentFrame = 0;

	}

	public void NextFream() {
		CurrentFrame++;
		if (CurrentFrame >= NumberOfFrames) {
			CurrentFrame = 0;
		}
		// With 60-pixel frames, frame 2 reads x from 120 to 180.
		DrawRect.left = CurrentFrame * SpriteWidth;
		DrawRect.right = DrawRect.left + SpriteWidth;
	}

	public void setFream(int frame) {
		CurrentFrame = 0;
		CurrentFrame += frame;
		// Any frame past the last falls back to frame 0.
		if (CurrentFrame >= NumberOfFrames) {
			CurrentFrame = 0;
		}
		DrawRect.left = CurrentFrame * SpriteWidth;
		DrawRect.right = DrawRect.left + SpriteWidth;
	}

	public int getFream() {
		return CurrentFrame;
	}

	public synchronized void render(Canvas canvas) {
		Rect MydestRect = new Rect(getXPos(), getYPos(), getXPos()
				+ SpriteWidth, getYPos() + SpriteHeight);
		canvas.drawBitmap(CurrentSpriteBitmap, DrawRect, MydestRect, null);
	}

	public Point getPosition() {
		return Position;
	}

	public void setMainPosition(Point p) {
		// The home point is copied so later moves leave it unchanged; Position shares the caller's
		// Point, so setXPos and setYPos change that object too.
		MainPosition = new Point(p.x, p.y);
		Position = p;
	}

	public void setOnBack() {
		// A fresh copy keeps the home point intact when this position is later moved.
		Position = new Point(MainPosition.x, MainPosition.y);
	}

	public void setPosition(Point p) {
		Position = p;
	}

	public int getYPos() {
		return Position.y;
	}

	public int getXPos() {
		return Position.x;
	}

	public void setYPos(int y) {
		Position.y = y;
	}

	public void setXPos(int x) {
		Position.x = x;
	}

	public int getWidth() {
		return SpriteWidth;
	}

	public int getHeight() {
		return SpriteHeight;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public void setCol(int col) {
		this.col = col;
	}

	public int getRow() {
		return row;
	}

	public int getCol() {
		return col;
	}

	public void setSprite(Bitmap nSprite, int frameCount) {
		CurrentSpriteBitmap = nSprite;
		SpriteHeight = nSprite.getHeight();
		SpriteWidth = nSprite.getWidth() / frameCount;
		DrawRect = new Rect(0, 0, SpriteWidth, SpriteHeight);
		NumberOfFrames = frameCount;
	}

	public Bitmap getBitmap() {
		return CurrentSpriteBitmap;
	}

	public void clearEveryOtherPixel() {
		Bitmap temp = getBitmap();
		int mHeight = temp.getHeight();
		int mWidth = temp.getWidth();
		int[] rgb = new int[mHeight * mWidth];
		temp.getPixels(rgb, 0, mWidth, 0, 0, mWidth, mHeight);
		// Zeroes every even index of the row-major pixel array, making those pixels transparent;
		// with an even width this clears alternate columns, and with an odd width it gives a
		// checkerboard.
		for (int i = 0; i < rgb.length; i++)
			if (i % 2 == 0)
				rgb[i] = 0;
		temp.setPixels(rgb, 0, mWidth, 0, 0, mWidth, mHeight);
	}
}
