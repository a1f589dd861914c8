/*
 * Formats a BigDecimal as text with a fixed number of decimals, and treats null as zero.
 */
package com.dornemex.eas.tm.im.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Amount text with a fixed number of decimals, for messages. */
public class PrecisionUtil {

	private PrecisionUtil() {
	}

	/** The amount rounded half-up to the scale, as plain text; null gives "0" at that scale. */
	public static String formatDecimal(BigDecimal value, int scale) {
		// toPlainString avoids exponent form; e.g. 1234 at scale -2 gives "1200" rather than
		// "1.2E+3", and 2.345 at scale 2 gives "2.35".
		return (value == null ? BigDecimal.ZERO : value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
	}
}
