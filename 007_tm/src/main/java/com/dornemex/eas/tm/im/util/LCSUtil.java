/*
 * Computes the length of the longest common subsequence of two strings with the usual dynamic
 * programme, keeping only two rows of the table and swapping them after each character of a.
 */
package com.dornemex.eas.tm.im.util;

/** Longest common subsequence of two texts, to find the tax code whose name best matches a product. */
public class LCSUtil {

	private LCSUtil() {
	}

	/**
	 * Null on either side gives 0, and so does an empty string; e.g. "abcd" and "acd" give 3, from
	 * the common a, c, d.
	 */
	public static int lcsLength(String a, String b) {
		if (a == null || b == null) {
			return 0;
		}
		// Index 0 of both rows is never written and stays 0, so the first column of the table
		// needs no setup.
		int[] prev = new int[b.length() + 1];
		int[] cur = new int[b.length() + 1];
		for (int i = 1; i <= a.length(); i++) {
			for (int j = 1; j <= b.length(); j++) {
				cur[j] = a.charAt(i - 1) == b.charAt(j - 1) ? prev[j - 1] + 1 : Math.max(prev[j], cur[j - 1]);
			}
			// After the swap, prev holds the row just finished, so once the loop ends the answer
			// is the last cell of prev.
			int[] t = prev;
			prev = cur;
			cur = t;
		}
		return prev[b.length()];
	}
}
