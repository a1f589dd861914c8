// Stand-in for the platform's com.dornemex.eas.basedata.assistant.PeriodInfo.
package com.dornemex.eas.basedata.assistant;

/** An accounting period: year, number within the year, dates, and the period type it belongs to. */
public class PeriodInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public PeriodInfo() { this("id"); }
    protected PeriodInfo(String pkField) { super(pkField); }
    public int getPeriodYear() { return getInt("periodYear"); }
    public void setPeriodYear(int item) { setInt("periodYear", item); }
    public int getPeriodNumber() { return getInt("periodNumber"); }
    public void setPeriodNumber(int item) { setInt("periodNumber", item); }
    public java.util.Date getBeginDate() { return getDate("beginDate"); }
    public void setBeginDate(java.util.Date item) { setDate("beginDate", item); }
    public java.util.Date getEndDate() { return getDate("endDate"); }
    public void setEndDate(java.util.Date item) { setDate("endDate", item); }
    public boolean isIsAdjustPeriod() { return getBoolean("isAdjustPeriod"); }
    public void setIsAdjustPeriod(boolean item) { setBoolean("isAdjustPeriod", item); }
    public PeriodTypeInfo getPeriodType() { return (PeriodTypeInfo) get("periodType"); }
    public void setPeriodType(PeriodTypeInfo item) { put("periodType", item); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("3C5B8A4E"); }
}
