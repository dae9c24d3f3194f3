package com.dorrarix.bricktobrick_30levels;

/**
 * One drop target of the board: the top-left pixel of its hit box and the board cell it stands for.
 */
public class AreaOfPuzzle {
	/**
	 * The pixel pair and the cell pair are set separately, and nothing here keeps them consistent.
	 */
	private int x, y;
	private int row, coloumn;

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getRow() {
		return row;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public int getColoumn() {
		return coloumn;
	}

	public void setColoumn(int coloumn) {
		this.coloumn = coloumn;
	}
}
