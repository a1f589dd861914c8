package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

/**
 * Every property lives in a map under a string key. Each getter and its setter must use the same
 * key, and renaming a method does not rename the stored property.
 */
public class AbstractOrgUnitToTaxMacRelationInfo extends com.dornemex.eas.framework.CoreBaseInfo implements Serializable 
{
    public AbstractOrgUnitToTaxMacRelationInfo()
    {
        // The no-argument form makes "id" the primary key field.
        this("id");
    }
    protected AbstractOrgUnitToTaxMacRelationInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Output get method
     */
    public int getSumSaftedStock()
    {
        return getInt("sumSaftedStock");
    }
    /**
     * Output set method
     */
    public void setSumSaftedStock(int item)
    {
        setInt("sumSaftedStock", item);
    }
    /**
     * Output get method
     */
    public int getSelfSaftedStock()
    {
        return getInt("selfSaftedStock");
    }
    /**
     * Output set method
     */
    public void setSelfSaftedStock(int item)
    {
        setInt("selfSaftedStock", item);
    }
    /**
     * Output get method
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompanyUnit()
    {
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("companyUnit");
    }
    /**
     * Output set method
     */
    public void setCompanyUnit(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("companyUnit", item);
    }
    /**
     * Output get method
     */
    public String getTaxMacNumber()
    {
        return getString("taxMacNumber");
    }
    /**
     * Output set method
     */
    public void setTaxMacNumber(String item)
    {
        setString("taxMacNumber", item);
    }
    /**
     * Output get method
     */
    public String getCompanyTaxNumber()
    {
        return getString("companyTaxNumber");
    }
    /**
     * Output set method
     */
    public void setCompanyTaxNumber(String item)
    {
        setString("companyTaxNumber", item);
    }
    /**
     * Output get method
     */
    public boolean isIsMainMac()
    {
        // isMainMac, longNumber, level and isLeaf are stored independently. Nothing here keeps
        // them consistent with one another.
        return getBoolean("isMainMac");
    }
    /**
     * Output set method
     */
    public void setIsMainMac(boolean item)
    {
        setBoolean("isMainMac", item);
    }
    /**
     * Output get method
     */
    public String getLongNumber()
    {
        return getString("longNumber");
    }
    /**
     * Output set method
     */
    public void setLongNumber(String item)
    {
        setString("longNumber", item);
    }
    /**
     * Output get method
     */
    public int getLevel()
    {
        return getInt("level");
    }
    /**
     * Output set method
     */
    public void setLevel(int item)
    {
        setInt("level", item);
    }
    /**
     * Output get method
     */
    public boolean isIsLeaf()
    {
        return getBoolean("isLeaf");
    }
    /**
     * Output set method
     */
    public void setIsLeaf(boolean item)
    {
        setBoolean("isLeaf", item);
    }
    public BOSObjectType getBOSType()
    {
        // A new type object is built on every call, so compare results with equals rather than ==.
        // The code string ties this class to its entity type and must stay fixed.
        return new BOSObjectType("DFDDBE7C");
    }
}
