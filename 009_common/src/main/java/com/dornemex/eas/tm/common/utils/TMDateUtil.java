/*
 * Turns a date text into a java.sql.Date by trimming it, keeping at most its first ten characters
 * and parsing those strictly as yyyy-MM-dd.
 */
package com.dornemex.eas.tm.common.utils;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Date helpers for the pool's SQL parameters.
 */
public class TMDateUtil {

    /**
     * "yyyy-MM-dd" (a longer "yyyy-MM-dd HH:mm:ss" is cut to its date) as a SQL date; null or blank
     * gives null, an unreadable text an IllegalArgumentException.
     */
    public static Date getSqlDate(String date) {
        if (date == null || date.trim().length() == 0) {
            return null;
        }
        String text = date.trim();
        // Ten is the length of yyyy-MM-dd, so a 19-character date-time text keeps characters 0 to
        // 9 and loses its time part.
        if (text.length() > 10) {
            text = text.substring(0, 10);
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // Strict parsing rejects impossible values, such as month 13, instead of rolling them
            // over into a later date.
            format.setLenient(false);
            return new Date(format.parse(text).getTime());
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a date: " + date, e);
        }
    }
}
