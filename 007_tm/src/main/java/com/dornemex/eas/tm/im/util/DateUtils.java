/*
 * Computes period bounds from the current local time. dayStart and dayEnd move a Calendar in place
 * to the first or last millisecond of its day. Each public method takes a fresh Calendar, moves it
 * to the bound it needs and returns it as a Date, so every call reads the clock anew.
 */
package com.dornemex.eas.tm.im.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** Start and end days of the periods the automatic invoice schemes download (today, week, month, ...). */
public class DateUtils {

	private DateUtils() {
	}

	public static String date2String(Date date, String format) {
		// A null date gives null; a new formatter is built on every call, so no formatter instance
		// is shared between threads, and an invalid pattern throws IllegalArgumentException.
		return date == null ? null : new SimpleDateFormat(format).format(date);
	}

	/**
	 * Changes the given Calendar and returns that same object, so calls can be chained on
	 * Calendar.getInstance().
	 */
	private static Calendar dayStart(Calendar c) {
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c;
	}

	private static Calendar dayEnd(Calendar c) {
		c.set(Calendar.HOUR_OF_DAY, 23);
		c.set(Calendar.MINUTE, 59);
		c.set(Calendar.SECOND, 59);
		c.set(Calendar.MILLISECOND, 999);
		return c;
	}

	public static Date getDayBegin() {
		return dayStart(Calendar.getInstance()).getTime();
	}

	public static Date getDayEnd() {
		return dayEnd(Calendar.getInstance()).getTime();
	}

	/** Monday of this week. */
	public static Date getBeginDayOfWeek() {
		Calendar c = dayStart(Calendar.getInstance());
		int dow = c.get(Calendar.DAY_OF_WEEK);
		// Calendar numbers Sunday 1 and Monday 2, so a Wednesday (4) shifts by 2 - 4 = -2 and a
		// Monday by 0, while Sunday counts as the last day of the week and shifts by -6.
		c.add(Calendar.DAY_OF_MONTH, dow == Calendar.SUNDAY ? -6 : Calendar.MONDAY - dow);
		return c.getTime();
	}

	/** Sunday of this week. */
	public static Date getEndDayOfWeek() {
		Calendar c = Calendar.getInstance();
		c.setTime(getBeginDayOfWeek());
		c.add(Calendar.DAY_OF_MONTH, 6);
		return dayEnd(c).getTime();
	}

	public static Date getBeginDayOfMonth() {
		Calendar c = dayStart(Calendar.getInstance());
		c.set(Calendar.DAY_OF_MONTH, 1);
		return c.getTime();
	}

	public static Date getEndDayOfMonth() {
		Calendar c = dayEnd(Calendar.getInstance());
		// getActualMaximum follows the current month, for example 30 in April and 28 or 29 in
		// February.
		c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
		return c.getTime();
	}

	private static Date monthsBack(int months) {
		Calendar c = dayStart(Calendar.getInstance());
		// The day is set to 1 before subtracting, so the result is always the first of a month;
		// monthsBack(3) called in January gives the first of October of the previous year.
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.add(Calendar.MONTH, -months);
		return c.getTime();
	}

	/** First day of the month three months back. */
	public static Date getBeginDayOfLastThreeMonth() {
		return monthsBack(3);
	}

	public static Date getBeginDayOfLastHalfYear() {
		return monthsBack(6);
	}

	public static Date getBeginDayOfLastYear() {
		return monthsBack(12);
	}
}
