// Stand-in for the platform's com.dornemex.eas.basedata.assistant.PeriodInfo.
package com.dornemex.eas.basedata.assistant;

/** An accounting period: year, number within the year, dates, and the period type it belongs to. */
public class PeriodInfo extends com.dornemex.eas.framework.ObjectBaseInfo
{
    public PeriodInfo() { this("id"); }
    protected PeriodInfo(String pkField) { super(pkField); }
    /** The period's number, year and month as one number (e.g. 202401). */
    public int getNumber() { return getInt("number"); }
    public void setNumber(int item) { setInt("number", item); }
    public int getPeriodYear() { return getInt("periodYear"); }
    public void setPeriodYear(int item) { setInt("periodYear", item); }
    public int getPeriodNumber() { return getInt("periodNumber"); }
    public void setPeriodNumber(int item) { setInt("periodNumber", item); }
    public java.sql.Timestamp getBeginDate() { return getTimestamp("beginDate"); }
    public void setBeginDate(java.util.Date item) { setDate("beginDate", item); }
    public java.sql.Timestamp getEndDate() { return getTimestamp("endDate"); }
    public void setEndDate(java.util.Date item) { setDate("endDate", item); }
    public boolean isIsAdjustPeriod() { return getBoolean("isAdjustPeriod"); }
    public void setIsAdjustPeriod(boolean item) { setBoolean("isAdjustPeriod", item); }
    public PeriodTypeInfo getPeriodType() { return (PeriodTypeInfo) get("periodType"); }
    public void setPeriodType(PeriodTypeInfo item) { put("periodType", item); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("3C5B8A4E"); }
}
