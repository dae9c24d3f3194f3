/*
 * Serves as a fixed lookup table of fourteen-integer records, one for each puzzle number from 1 to
 * 30, which matches the thirty numbered buttons the puzzle table offers. A single switch picks the
 * record, fills a newly allocated array and returns it. Numbers outside that range fall through to
 * the default branch and yield null. The class keeps no state, so calls can come in any order and
 * any number of times.
 */
package com.dorrarix.bricktobrick_30levels;

/**
 * With no fields, any instance returns the same records as any other, because each result depends
 * only on the argument.
 */
public class PuzzleAddress {

	/**
	 * Returns the record for mPuzzleNo, or null when the number is not one of the thirty cases, so
	 * callers must check before indexing. Each call builds a new array, so a caller that changes
	 * the returned values does not alter what later calls return.
	 */
	int[] getAddress(int mPuzzleNo) {
		// Starts as null so that the default branch, which assigns nothing, makes the method
		// return null; for example getAddress(0) and getAddress(31) both give null.
		int[] address = null;
		// Every case below follows the same pattern: allocate fourteen slots, then set indices 0
		// through 13. Across all thirty cases, indices 4, 7 and 13 hold only 0 or 1, while values
		// elsewhere range from 0 up to 12.
		switch (mPuzzleNo) {
		case 1:
			// For puzzle 1 the returned array reads {8, 4, 6, 8, 0, 4, 4, 0, 4, 6, 2, 5, 7, 0}.
			address = new int[14];
			address[0] = 8; address[1] = 4; address[2] = 6; address[3] = 8; address[4] = 0;
			address[5] = 4; address[6] = 4; address[7] = 0; address[8] = 4; address[9] = 6;
			address[10] = 2; address[11] = 5; address[12] = 7; address[13] = 0;
			break;
		case 2:
			address = new int[14];
			address[0] = 5; address[1] = 7; address[2] = 3; address[3] = 3; address[4] = 1;
			address[5] = 4; address[6] = 2; address[7] = 0; address[8] = 6; address[9] = 6;
			address[10] = 1; address[11] = 4; address[12] = 6; address[13] = 0;
			break;
		case 3:
			address = new int[14];
			address[0] = 3; address[1] = 3; address[2] = 6; address[3] = 10; address[4] = 0;
			address[5] = 5; address[6] = 7; address[7] = 0; address[8] = 4; address[9] = 6;
			address[10] = 2; address[11] = 4; address[12] = 4; address[13] = 1;
			break;
		case 4: 
			address = new int[14];
			address[0] = 8; address[1] = 4; address[2] = 4; address[3] = 8; address[4] = 0;
			address[5] = 5; address[6] = 3; address[7] = 1; address[8] = 6; address[9] = 10;
			address[10] = 1; address[11] = 4; address[12] = 4; address[13] = 1;
			break;
		case 5: 
			address = new int[14];
			address[0] = 8; address[1] = 4; address[2] = 4; address[3] = 4; address[4] = 1;
			address[5] = 5; address[6] = 3; address[7] = 1; address[8] = 6; address[9] = 6;
			address[10] = 0; address[11] = 4; address[12] = 8; address[13] = 1;
			break;
		case 6:
			address = new int[14];
			address[0] = 8; address[1] = 4; address[2] = 6; address[3] = 6; address[4] = 0;
			address[5] = 4; address[6] = 8; address[7] = 0; address[8] = 3; address[9] = 5;
			address[10] = 3; address[11] = 4; address[12] = 6; address[13] = 0;
			break;
		case 7:
			address = new int[14];
			address[0] = 3; address[1] = 5; address[2] = 6; address[3] = 4; address[4] = 0;
			address[5] = 4; address[6] = 6; address[7] = 1; address[8] = 6; address[9] = 8;
			address[10] = 0; address[11] = 4; address[12] = 8; address[13] = 1;
			break;
		case 8: 
			address = new int[14];
			address[0] = 8; address[1] = 4; address[2] = 4; address[3] = 4; address[4] = 1;
			address[5] = 5; address[6] = 9; address[7] = 0; address[8] = 6; address[9] = 4;
			address[10] = 0; address[11] = 4; address[12] = 8; address[13] = 0;
			break;
		// Records can share leading values: puzzles 1, 9, 15, 16, 19 and 23 all start with 8, 4,
		// 6, 8 at indices 0 to 3 and differ only in later positions.
		case 9:
			address = new int[14];
			address[0] = 8; address[1] = 4; address[2] = 6; address[3] = 8; address[4] = 0;
			address[5] = 5; address[6] = 3; address[7] = 1; address[8] = 3; address[9] = 5;
			address[10] = 3; address[11] = 4; address[12] = 8; address[13] = 1;
			break;
		case 10: 
			address = new int[14];
			address[0] = 6; address[1] = 6; address[2] = 4; address[3] = 4; address[4] = 1;
			address[5] = 6; address[6] = 4; address[7] = 0; address[8] = 7; address[9] = 9;
			address[10] = 1; address[11] = 3; address[12] = 7; address[13] = 1;
			break;
		case 11: 
			address = new int[14];
			address[0] = 5; address[1] = 3; address[2] = 7; address[3] = 7; address[4] = 1;
			address[5] = 5; address[6] = 11;address[7] = 0; address[8] = 6; address[9] = 6;
			address[10] = 1;address[11] = 4;address[12] = 8;address[13] = 1;
			break;
		// The assignments here wrap across lines differently from the other cases, but each index
		// from 0 through 13 is still set exactly once.
		case 12:
			address = new int[14];
			address[0] = 8; address[1] = 4; address[2] = 3; address[3] = 5; address[4] = 0;
			address[5] = 6; address[6] = 10; address[7] = 0; address[8] = 5; 
			address[9] = 7; address[10] = 3; address[11] = 5; address[12] = 3; address[13] = 1;
			break;
		case 13: 
			address = new int[14];
			address[0] = 4; address[1] = 8; address[2] = 5; address[3] = 7; address[4] = 0;
			address[5] = 4; address[6] = 2; address[7] = 0; address[8] = 5; address[9] = 9; 
			address[10] = 2; address[11] = 4; address[12] = 6; address[13] = 0;
			break;
		case 14: 
			address = new int[14];
			address[0] = 7; address[1] = 5; address[2] = 6; address[3] = 2; address[4] = 0;
			address[5] = 4; address[6] = 4; address[7] = 0; address[8] = 6; address[9] = 8; 
			address[10] = 2; address[11] = 4; address[12] = 8; address[13] = 0;
			break;
		case 15: 
			address = new int[14];
			address[0] = 8; address[1] = 4; address[2] = 6; address[3] = 8; address[4] = 0;
			address[5] = 5; address[6] = 5; address[7] = 0; address[8] = 5; address[9] = 7; 
			address[10] = 2; address[11] = 4; address[12] = 2; address[13] = 1;
			break;
		case 16: 
			address = new int[14];
			address[0] = 8; address[1] = 4; address[2] = 6; address[3] = 8; address[4] = 0;
			address[5] = 5; address[6] = 5; address[7] = 1; address[8] = 4; address[9] = 4; 
			address[10] = 2; address[11] = 4; address[12] = 8; address[13] = 1;
			break;
		// Puzzle 17 holds the largest value in the whole table, 12 at index 12; no other index
		// anywhere reaches 12.
		case 17:
			address = new int[14];
			address[0] = 8; address[1] = 4; address[2] = 6; address[3] = 2; address[4] = 1;
			address[5] = 5; address[6] = 9; address[7] = 0; address[8] = 5; address[9] = 5; 
			address[10] = 2; address[11] = 6; address[12] = 12; address[13] = 0;
			break;
		case 18: 
			address = new int[14];
			address[0] = 5; address[1] = 5; address[2] = 6; address[3] = 8; address[4] = 0;
			address[5] = 5; address[6] = 11; address[7] = 0; address[8] = 7; address[9] = 3; 
			address[10] = 3; address[11] = 4; address[12] = 2; address[13] = 1;
			break;
		case 19: 
			address = new int[14];
			address[0] = 8; address[1] = 4; address[2] = 6; address[3] = 8; address[4] = 0;
			address[5] = 4; address[6] = 4; address[7] = 1; address[8] = 4; address[9] = 6; 
			address[10] = 3; address[11] = 5; address[12] = 7; address[13] = 0;
			break;
		case 20: 
			address = new int[14];
			address[0] = 6; address[1] = 4; address[2] = 7; address[3] = 5; address[4] = 0;
			address[5] = 5; address[6] = 3; address[7] = 1; address[8] = 7; address[9] = 7; 
			address[10] = 2; address[11] = 5; address[12] = 9; address[13] = 1;
			break;
		case 21: 
			address = new int[14];
			address[0] = 6; address[1] = 6; address[2] = 7; address[3] = 3; address[4] = 1;
			address[5] = 4; address[6] = 4; address[7] = 1; address[8] = 7; address[9] = 9; 
			address[10] = 1; address[11] = 3; address[12] = 5; address[13] = 1;
			break;
		case 22:
			address = new int[14];
			address[0] = 9; address[1] = 5; address[2] = 6; address[3] = 4; address[4] = 1;
			address[5] = 3; address[6] = 5; address[7] = 1; address[8] = 7; address[9] = 7; 
			address[10] = 1; address[11] = 4; address[12] = 6; address[13] = 1;
			break;
		case 23: 
			address = new int[14];
			address[0] = 8; address[1] = 4; address[2] = 6; address[3] = 8; address[4] = 1;
			address[5] = 4; address[6] = 4; address[7] = 1; address[8] = 6; address[9] = 2; 
			address[10] = 0; address[11] = 5; address[12] = 5; address[13] = 1;
			break;
		case 24: 
			address = new int[14];
			address[0] = 6; address[1] = 8; address[2] = 4; address[3] = 2; address[4] = 1;
			address[5] = 5; address[6] = 7; address[7] = 1; address[8] = 7; address[9] = 5; 
			address[10] = 1; address[11] = 5; address[12] = 5; address[13] = 0;
			break;
		case 25: 
			address = new int[14];
			address[0] = 8; address[1] = 6; address[2] = 3; address[3] = 5; address[4] = 0;
			address[5] = 5; address[6] = 3; address[7] = 0; address[8] = 7; address[9] = 5; 
			address[10] = 3; address[11] = 5; address[12] = 7; address[13] = 1;
			break;
		case 26: 
			address = new int[14];
			address[0] = 8; address[1] = 4; address[2] = 3; address[3] = 7; address[4] = 0;
			address[5] = 4; address[6] = 4; address[7] = 0; address[8] = 6; address[9] = 6; 
			address[10] = 1; address[11] = 5; address[12] = 7; address[13] = 1;
			break;
		case 27: 
			address = new int[14];
			address[0] = 8; address[1] = 6; address[2] = 3; address[3] = 7; address[4] = 0;
			address[5] = 5; address[6] = 9; address[7] = 0; address[8] = 5; address[9] = 5; 
			address[10] = 3; address[11] = 6; address[12] = 6; address[13] = 0;
			break;
		case 28: 
			address = new int[14];
			address[0] = 6; address[1] = 8; address[2] = 4; address[3] = 4; address[4] = 1;
			address[5] = 5; address[6] = 3; address[7] = 1; address[8] = 7; address[9] = 7; 
			address[10] = 1; address[11] = 5; address[12] = 7; address[13] = 0;
			break;
		case 29: 
			address = new int[14];
			address[0] = 5; address[1] = 3; address[2] = 3; address[3] = 5; address[4] = 0;
			address[5] = 6; address[6] = 4; address[7] = 1; address[8] = 7; address[9] = 5; 
			address[10] = 2; address[11] = 6; address[12] = 8; address[13] = 1;
			break;
		// Puzzle 30 is the last case. Any puzzle number above it would need its own case here, or
		// it would receive null.
		case 30: 
			address = new int[14];
			address[0] = 7; address[1] = 5; address[2] = 5; address[3] = 9; address[4] = 0;
			address[5] = 4; address[6] = 4; address[7] = 0; address[8] = 3; address[9] = 5; 
			address[10] = 2; address[11] = 3; address[12] = 9; address[13] = 1;
			break;

		// Reached for zero, negative numbers and anything above 30; address stays null.
		default:
			break;
		}
		// The single return after the switch is why each case must end in break. Without the
		// break, a case would fall through, and the next case's new array would overwrite it.
		return address;
	}

}
