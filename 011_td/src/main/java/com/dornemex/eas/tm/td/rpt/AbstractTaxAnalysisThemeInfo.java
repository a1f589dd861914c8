/*
 * Stores an analysis theme as a tree node. The inherited key-value store holds a data-fetch
 * scheme, a collection of dimension settings, a start and end year/period range, and a parent
 * theme, each under a fixed key. The dimension collection is created in the constructor and has
 * only a getter, so callers fill it in place.
 */
package com.dornemex.eas.tm.td.rpt;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.TreeBaseInfo;

import java.io.Serializable;

public class AbstractTaxAnalysisThemeInfo extends TreeBaseInfo implements Serializable 
{
    public AbstractTaxAnalysisThemeInfo()
    {
        this("id");
    }
    protected AbstractTaxAnalysisThemeInfo(String pkField)
    {
        super(pkField);
        // Every instance starts with an empty TaxDimSettingsCollection under "dimSettings".
        // getDimSettings casts this entry and has no matching setter, so code adds dimensions to
        // the returned collection instead of replacing it.
        put("dimSettings", new com.dornemex.eas.tm.td.rpt.TaxDimSettingsCollection());
    }
    /**
     * Object: 涉税信息分析主题 's 报表取数方案 property 
     */
    public com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo getScheme()
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo)get("scheme");
    }
    public void setScheme(com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo item)
    {
        put("scheme", item);
    }
    /**
     * Object: 涉税信息分析主题 's 分析维度 property 
     */
    public com.dornemex.eas.tm.td.rpt.TaxDimSettingsCollection getDimSettings()
    {
        return (TaxDimSettingsCollection)get("dimSettings");
    }
    /**
     * Object:涉税信息分析主题's 起始年 property 
     */
    public int getStartYear()
    {
        // Start and end values are separate ints read with getInt. Nothing in this class relates
        // them, so a range such as start year 2 and end year 1 is stored exactly as given.
        return getInt("startYear");
    }
    public void setStartYear(int item)
    {
        setInt("startYear", item);
    }
    /**
     * Object:涉税信息分析主题's 起始期间 property 
     */
    public int getStartPeriod()
    {
        return getInt("startPeriod");
    }
    public void setStartPeriod(int item)
    {
        setInt("startPeriod", item);
    }
    /**
     * Object:涉税信息分析主题's 截止年 property 
     */
    public int getEndYear()
    {
        return getInt("endYear");
    }
    public void setEndYear(int item)
    {
        setInt("endYear", item);
    }
    /**
     * Object:涉税信息分析主题's 截止期间 property 
     */
    public int getEndPeriod()
    {
        return getInt("endPeriod");
    }
    public void setEndPeriod(int item)
    {
        setInt("endPeriod", item);
    }
    /**
     * Object:涉税信息分析主题's 上级 property 
     */
    public TaxAnalysisThemeInfo getParent()
    {
        // The parent is another TaxAnalysisThemeInfo, which makes themes a tree of the same type.
        return (TaxAnalysisThemeInfo)get("parent");
    }
    public void setParent(TaxAnalysisThemeInfo item)
    {
        put("parent", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("23BF3BF5");
    }
}
