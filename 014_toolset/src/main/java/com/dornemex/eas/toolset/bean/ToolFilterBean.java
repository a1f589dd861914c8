/*
 * Serializable set of filter, sort and paging criteria passed to getToolListFromCloud. The facade
 * forwards it unchanged, so how each field is matched is up to the controller. Every criterion but
 * the page is a String and is null when unset. The page is an int and defaults to 0.
 */
package com.dornemex.eas.toolset.bean;

import java.io.Serializable;

public class ToolFilterBean implements Serializable
{

    /**
     * A fixed serialVersionUID keeps the bean readable on both sides of the remote call while its
     * fields stay the same.
     */
    private static final long serialVersionUID = -8082157123456435956L;

    private String sortType;
    private String toolType;
    private String easTerritory;
    private String name;
    private String number;
    /**
     * This is a single String, so any set of installed numbers has to be encoded into it in a form
     * the controller reads.
     */
    private String installedNumbers;
    private String licenseType;
    private String platVersion;
    /**
     * No range check is made on curPage, so 0 or a negative page is passed on as is.
     */
    private int curPage;

    public String getPlatVersion()
    {
        return platVersion;
    }

    public void setPlatVersion(String platVersion)
    {
        this.platVersion = platVersion;
    }

    public String getLicenseType()
    {
        return licenseType;
    }

    public void setLicenseType(String licenseType)
    {
        this.licenseType = licenseType;
    }

    public int getCurPage()
    {
        return curPage;
    }

    public void setCurPage(int curPage)
    {
        this.curPage = curPage;
    }

    public String getSortType()
    {
        return sortType;
    }

    public void setSortType(String sortType)
    {
        this.sortType = sortType;
    }

    public String getToolType()
    {
        return toolType;
    }

    public void setToolType(String toolType)
    {
        this.toolType = toolType;
    }

    public String getEasTerritory()
    {
        return easTerritory;
    }

    public void setEasTerritory(String easTerritory)
    {
        this.easTerritory = easTerritory;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getNumber()
    {
        return number;
    }

    public void setNumber(String number)
    {
        this.number = number;
    }

    public String getInstalledNumbers()
    {
        return installedNumbers;
    }

    public void setInstalledNumbers(String installedNumbers)
    {
        this.installedNumbers = installedNumbers;
    }

}
