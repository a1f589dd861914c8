/*
 * Holds a year and a month as plain ints, comparing, hashing and printing them from those two
 * fields alone.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.check.info;

import java.io.Serializable;

/**
 * A year and month; toString gives the period number "yyyyMM" the reports are keyed by.
 */
public class YearMonthVo implements Serializable
{
    private int year;
    private int month;

    public YearMonthVo()
    {
    }

    public YearMonthVo(int year, int month)
    {
        this.year = year;
        this.month = month;
    }

    public int getYear()
    {
        return year;
    }
    public void setYear(int year)
    {
        this.year = year;
    }
    public int getMonth()
    {
        return month;
    }
    public void setMonth(int month)
    {
        this.month = month;
    }

    public boolean equals(Object o)
    {
        return o instanceof YearMonthVo && ((YearMonthVo) o).year == year && ((YearMonthVo) o).month == month;
    }

    public int hashCode()
    {
        // Matches equals, since equal pairs give equal hashes: year 1234, month 5 gives 123405.
        return year * 100 + month;
    }

    public String toString()
    {
        // Pads months below 10 with a zero, so year 1234, month 5 gives "123405"; year is an int,
        // and adding the String turns the whole expression into text.
        return year + (month < 10 ? "0" : "") + month;
    }
}
