/*
 * Turns a calendar date and a KPI period type into a period key and into a display name for that
 * period. Both methods read the year and the one-based month from the calendar and choose the
 * format by type, falling back to month. The string overload only maps the type value and
 * delegates.
 */
package com.dornemex.eas.sem.mp.formulaservice.timeservice;

import com.dornemex.eas.sem.mp.KPITimeTypeEnum;

import java.util.Calendar;
import java.util.Locale;

/**
 * Period texts of KPI values. The time text is the period key stored with a value (the lookup
 * key of an existing value), the display text is its localized name.
 */
public class KPITimeHandle
{
    private KPITimeHandle()
    {
    }

    /**
     * Period key of the date for the period type: day 2026-03-05, week 2026W10, month 2026-03,
     * season 2026Q1, half year 2026H1, year 2026. A null type counts as month.
     */
    public static String getTimeText(KPITimeTypeEnum timeType, Calendar calendar)
    {
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the plus one: March gives 2, so month is 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        if (KPITimeTypeEnum.day.equals(timeType)) {
            return String.format("%04d-%02d-%02d", year, month, calendar.get(Calendar.DAY_OF_MONTH));
        }
        if (KPITimeTypeEnum.week.equals(timeType)) {
            // Week number and week year follow the calendar's own week settings (first day of
            // week, minimal days in the first week), so the same date can give different keys
            // under different settings. Around New Year the week year can differ from YEAR.
            return String.format("%04dW%02d", calendar.getWeekYear(), calendar.get(Calendar.WEEK_OF_YEAR));
        }
        if (KPITimeTypeEnum.season.equals(timeType)) {
            // Quarter by integer division: month 3 gives (3-1)/3+1 = 1, month 4 gives 2, month 12
            // gives 4.
            return String.format("%04dQ%d", year, (month - 1) / 3 + 1);
        }
        if (KPITimeTypeEnum.halfYear.equals(timeType)) {
            return String.format("%04dH%d", year, month <= 6 ? 1 : 2);
        }
        if (KPITimeTypeEnum.year.equals(timeType)) {
            return String.format("%04d", year);
        }
        // Any type not matched above, including null, gets the month key.
        return String.format("%04d-%02d", year, month);
    }

    /**
     * The same for a period type given by its value (e.g. "month"), as web report rows carry it.
     */
    public static String getTimeText(String timeType, Calendar calendar)
    {
        // Whatever getEnum returns is handled as above, so a null result yields the month key.
        return getTimeText(KPITimeTypeEnum.getEnum(timeType), calendar);
    }

    /**
     * Name of the period for the locale: Chinese texts (2026年3月, 2026年第1季度, ...) unless the
     * locale's language is English, which gets 2026-03, 2026 Q1, 2026 H1, 2026 W10.
     */
    public static String getTimeDisplay(KPITimeTypeEnum timeType, Calendar calendar, Locale locale)
    {
        // Only the exact language code en selects English; a null locale or any other language
        // gets the Chinese texts.
        boolean en = locale != null && "en".equals(locale.getLanguage());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        if (KPITimeTypeEnum.day.equals(timeType)) {
            // English day and month names reuse the key, so they are zero-padded, while the
            // Chinese ones are not: 2026年3月5日.
            return en ? getTimeText(timeType, calendar)
                : year + "年" + month + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日";
        }
        if (KPITimeTypeEnum.week.equals(timeType)) {
            int week = calendar.get(Calendar.WEEK_OF_YEAR);
            return en ? calendar.getWeekYear() + " W" + week : calendar.getWeekYear() + "年第" + week + "周";
        }
        if (KPITimeTypeEnum.season.equals(timeType)) {
            int q = (month - 1) / 3 + 1;
            return en ? year + " Q" + q : year + "年第" + q + "季度";
        }
        if (KPITimeTypeEnum.halfYear.equals(timeType)) {
            boolean first = month <= 6;
            return en ? year + (first ? " H1" : " H2") : year + (first ? "年上半年" : "年下半年");
        }
        if (KPITimeTypeEnum.year.equals(timeType)) {
            return en ? String.valueOf(year) : year + "年";
        }
        return en ? getTimeText(timeType, calendar) : year + "年" + month + "月";
    }
}
