/*
 * Carries the inputs for one run of the account engine as typed fields with plain setters and
 * getters, and adds no checks or defaults beyond Java's own. It is also a raw HashMap, so callers
 * can put extra entries by key next to the typed fields. Those fields are not map entries, so map
 * methods such as get, size and equals never see them.
 */
package com.dornemex.eas.tm.td.account.engine.model;


/**
 * What the account engine takes data for: a ledger configuration, a company (and building group), and a period given by id, by year and period number, or by dates.
 */
public class AccountCalculatorParams extends java.util.HashMap
{
    private String accountID;
    private String companyID;
    private String groupID;
    private String periodID;
    /**
     * Both date setters store the caller's Date object itself, so changing that object later
     * changes what this holder returns.
     */
    private java.util.Date startDate;
    private java.util.Date endDate;
    /**
     * year and period start at 0 until their setters run, and nothing here checks their range.
     */
    private int year;
    private int period;

    public String getAccountID()
    {
        return accountID;
    }
    public void setAccountID(String accountID)
    {
        this.accountID = accountID;
    }
    public String getCompanyID()
    {
        return companyID;
    }
    public void setCompanyID(String companyID)
    {
        this.companyID = companyID;
    }
    public String getGroupID()
    {
        return groupID;
    }
    public void setGroupID(String groupID)
    {
        this.groupID = groupID;
    }
    public String getPeriodID()
    {
        return periodID;
    }
    public void setPeriodID(String periodID)
    {
        this.periodID = periodID;
    }
    public java.util.Date getStartDate()
    {
        return startDate;
    }
    public void setStartDate(java.util.Date startDate)
    {
        this.startDate = startDate;
    }
    public java.util.Date getEndDate()
    {
        return endDate;
    }
    public void setEndDate(java.util.Date endDate)
    {
        this.endDate = endDate;
    }
    public int getYear()
    {
        return year;
    }
    public void setYear(int year)
    {
        this.year = year;
    }
    public int getPeriod()
    {
        return period;
    }
    public void setPeriod(int period)
    {
        this.period = period;
    }
}
