/*
 * Immutable pair of offsets whose length is end - start; for example, Range(2, 5) covers offsets
 * 2, 3 and 4.
 */
package com.telbetix.comp.edt;

/**
 * Start inclusive, end exclusive.
 */
public class Range {

	private final int start;
	private final int end;

	public Range(int start, int end) {
		this.start = start;
		this.end = end;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}

}
