/*
 * Gives the current time as a Timestamp, and the current period as the year followed by a
 * two-digit month.
 */
package com.dornemex.eas.tm.td.utils;

import java.sql.Timestamp;
import java.util.Calendar;

public class DateUtil {

	/**
	 * @return 当前时间
	 */
	public static Timestamp getCurrentTime() {
		return new Timestamp(System.currentTimeMillis());
	}
	
	public static String getCurrentPeriod() {
		Calendar cale = null;
		cale = Calendar.getInstance();
		int year = cale.get(Calendar.YEAR);
		// Calendar months start at zero, hence the +1. Month 3 is padded to "03", and month 11
		// stays "11".
		int month = cale.get(Calendar.MONTH) + 1;
		return  String.valueOf(year) + ( month < 10 ? ("0"+ month) : Integer.valueOf(month));
	}
}
