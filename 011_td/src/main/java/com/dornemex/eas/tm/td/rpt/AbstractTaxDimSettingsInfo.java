/*
 * Describes one analysis dimension: its number, name, sequence value and a collection of member
 * settings, all held under fixed keys in the inherited CoreBaseInfo store. Unlike the item and
 * theme types it is not a tree node. It links back to its owning theme through the "theme" key,
 * the reverse of the "dimSettings" collection that a theme owns.
 */
package com.dornemex.eas.tm.td.rpt;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;

import java.io.Serializable;

public class AbstractTaxDimSettingsInfo extends CoreBaseInfo implements Serializable 
{
    public AbstractTaxDimSettingsInfo()
    {
        this("id");
    }
    protected AbstractTaxDimSettingsInfo(String pkField)
    {
        super(pkField);
        // The members collection starts empty and has no setter, so it is edited through the
        // object that getMembers returns.
        put("members", new com.dornemex.eas.tm.td.rpt.TaxDimSettingsMemberCollection());
    }
    /**
     * Object:分析维度's 涉税信息分析主题 property 
     */
    public com.dornemex.eas.tm.td.rpt.TaxAnalysisThemeInfo getTheme()
    {
        // This back-reference is set separately from the theme's own collection, so the two links
        // only agree if callers set both.
        return (com.dornemex.eas.tm.td.rpt.TaxAnalysisThemeInfo)get("theme");
    }
    public void setTheme(com.dornemex.eas.tm.td.rpt.TaxAnalysisThemeInfo item)
    {
        put("theme", item);
    }
    /**
     * Object: 分析维度 's 维度成员设置 property 
     */
    public com.dornemex.eas.tm.td.rpt.TaxDimSettingsMemberCollection getMembers()
    {
        return (TaxDimSettingsMemberCollection)get("members");
    }
    /**
     * Object:分析维度's 分析维度编码 property 
     */
    public String getDimNumber()
    {
        return getString("dimNumber");
    }
    public void setDimNumber(String item)
    {
        setString("dimNumber", item);
    }
    /**
     * Object:分析维度's 分析维度名称 property 
     */
    public String getDimName()
    {
        return getString("dimName");
    }
    public void setDimName(String item)
    {
        setString("dimName", item);
    }
    /**
     * Object:分析维度's 维度序列 property 
     */
    public int getSeq()
    {
        // The sequence is a plain int; the code gives it no range or uniqueness rule among a
        // theme's dimensions.
        return getInt("seq");
    }
    public void setSeq(int item)
    {
        setInt("seq", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A746E673");
    }
}
