/*
 * Reads the date stored in a formula context map and adds that date's year and month period to the
 * same map.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.eas.fi.rpt.IContextHandler;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * Formula context of a KPI calculation by date: the caller puts the business date under
 * DATE_KEY; the report engine asks this handler for the context, which then also holds the year
 * and month period of that date (today when no date was given).
 */
public class DateContextHandler implements IContextHandler
{
    public static final String DATE_KEY = "DateContextHandler_date";
    public static final String YEAR_KEY = "IContextHandler_year";
    public static final String PERIOD_KEY = "IContextHandler_period";

    public void handleContext(Map context)
    {
        Object date = context.get(DATE_KEY);
        Calendar cal = Calendar.getInstance();
        // A missing or non-Date value under DATE_KEY is overwritten with the current time from
        // Calendar.getInstance, so DATE_KEY always holds a Date afterwards.
        if (date instanceof Date) {
            cal.setTime((Date)date);
        } else {
            context.put(DATE_KEY, cal.getTime());
        }
        context.put(YEAR_KEY, Integer.valueOf(cal.get(Calendar.YEAR)));
        // Calendar.MONTH counts from 0, so March gives 2 and is stored as period 3. December gives
        // 11 and is stored as 12.
        context.put(PERIOD_KEY, Short.valueOf((short)(cal.get(Calendar.MONTH) + 1)));
    }
}
