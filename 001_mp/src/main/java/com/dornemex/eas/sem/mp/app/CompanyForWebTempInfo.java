/*
 * Holds one company row as plain fields with getters and setters and no logic; values are stored
 * exactly as set, with no checks.
 */
package com.dornemex.eas.sem.mp.app;

/**
 * Plain holder of one company of a KPI report set as the web report lists it (see
 * KPINewReportHandle.getReportSetRelaCompany).
 */
public class CompanyForWebTempInfo
{
    /**
     * Fields start null, zero or false until set, so a caller reading an unset row gets those
     * defaults.
     */
    private String companyId;
    private String companyNumber;
    private String companyName;
    private String companySimpleName;
    private String companyLongnumber;
    /**
     * Depth in the organisation tree as the caller sets it; nothing here checks it against
     * companyLongnumber.
     */
    private int level;
    /**
     * The two leaf flags are independent: a company can have children in the organisation tree
     * (leaf false) yet none among the listed companies (curLeaf true).
     */
    private boolean leaf;
    private boolean curLeaf;

    public String getCompanyId()
    {
        return companyId;
    }
    public void setCompanyId(String companyId)
    {
        this.companyId = companyId;
    }
    public String getCompanyNumber()
    {
        return companyNumber;
    }
    public void setCompanyNumber(String companyNumber)
    {
        this.companyNumber = companyNumber;
    }
    public String getCompanyName()
    {
        return companyName;
    }
    public void setCompanyName(String companyName)
    {
        this.companyName = companyName;
    }
    public String getCompanySimpleName()
    {
        return companySimpleName;
    }
    public void setCompanySimpleName(String companySimpleName)
    {
        this.companySimpleName = companySimpleName;
    }
    public String getCompanyLongnumber()
    {
        return companyLongnumber;
    }
    public void setCompanyLongnumber(String companyLongnumber)
    {
        this.companyLongnumber = companyLongnumber;
    }
    public int getLevel()
    {
        return level;
    }
    public void setLevel(int level)
    {
        this.level = level;
    }
    /** Leaf in the organisation tree. */
    public boolean isLeaf()
    {
        return leaf;
    }
    public void setLeaf(boolean leaf)
    {
        this.leaf = leaf;
    }
    /** Leaf within the listed companies (no listed company below it). */
    public boolean isCurLeaf()
    {
        return curLeaf;
    }
    public void setCurLeaf(boolean curLeaf)
    {
        this.curLeaf = curLeaf;
    }
}
