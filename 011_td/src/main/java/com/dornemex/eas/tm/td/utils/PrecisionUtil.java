/*
 * Builds number format patterns with a given count of decimal places.
 */
package com.dornemex.eas.tm.td.utils;

public class PrecisionUtil {

	/**
	 * 
	 * @param scale
	 * @param takeOutZero
	 *            是否忽略该精度后面的0
	 * @return
	 */
	public static String getFormatPattern(int scale, boolean takeOutZero) {
		// With takeOutZero the decimals are optional # digits: scale 2 gives "%{#,##0.##}f". Scale
		// must be between 0 and 13, or substring throws.
		if (takeOutZero) {
			String pattern = null;
			String temp = "#############";
			temp = temp.substring(0, scale);
			if (scale == 0)
				pattern = "%{#,##0}f";
			else
				pattern = "%{#,##0." + temp + "}f";

			return pattern;
		}
		return getFormatPattern(scale);
	}

	public static String getFormatPattern(int scale) {
		String pattern = null;
		String temp = "000000000000000000";
		// Uses fixed zeros: scale 2 gives "#,##0.00;-#,##0.00;", with a separate negative part.
		// Scale must be between 0 and 18, or substring throws.
		temp = temp.substring(0, scale);
		if (scale == 0)
			pattern = "#,##0";
		else
			pattern = "#,##0." + temp;

		pattern = pattern + ";-" + pattern + ";";

		return pattern;
	}
}
