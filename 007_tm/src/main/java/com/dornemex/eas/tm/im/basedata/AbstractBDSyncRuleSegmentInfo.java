/*
 * One segment of a sync rule. It links back to its BDSyncRuleInfo and carries a sequence number,
 * source and target property names, an expression and localised aliases. The alias properties have
 * Locale-aware accessors, and their plain overloads call those with a null Locale.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;
import java.util.Locale;

public class AbstractBDSyncRuleSegmentInfo extends com.dornemex.eas.framework.CoreBaseInfo implements Serializable 
{
    public AbstractBDSyncRuleSegmentInfo()
    {
        this("id");
    }
    protected AbstractBDSyncRuleSegmentInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 基础资料源转换规则段 's 同步规则分录 property 
     */
    public BDSyncRuleInfo getRule()
    {
        return (BDSyncRuleInfo)get("rule");
    }
    public void setRule(BDSyncRuleInfo item)
    {
        // Sets the back-reference to the owning rule only; it does not add this segment to that
        // rule's ruleSegments collection.
        put("rule", item);
    }
    /**
     * Object:基础资料源转换规则段's 序号 property 
     */
    public int getSeq()
    {
        // seq is a plain int; nothing here keeps seq values unique or contiguous within a rule.
        return getInt("seq");
    }
    public void setSeq(int item)
    {
        setInt("seq", item);
    }
    /**
     * Object: 基础资料源转换规则段 's 目标属性名 property 
     */
    public String getDestPropertyName()
    {
        return getString("destPropertyName");
    }
    public void setDestPropertyName(String item)
    {
        setString("destPropertyName", item);
    }
    /**
     * Object: 基础资料源转换规则段 's 目标属性别名 property 
     */
    public String getDestPropertyAlias()
    {
        // Delegates with a null Locale; how null is resolved is decided by the Locale-keyed get in
        // the base class.
        return getDestPropertyAlias(null);
    }
    public void setDestPropertyAlias(String item)
    {
        setDestPropertyAlias(item, null);
    }
    public String getDestPropertyAlias(Locale local)
    {
        // The Locale-keyed get returns an Object, so TypeConversionUtils.objToString converts it
        // to the String this method returns.
        return com.dornemex.util.TypeConversionUtils.objToString(get("destPropertyAlias", local));
    }
    public void setDestPropertyAlias(String item, Locale local)
    {
        // Writes under the given Locale, so aliases for different locales share the one key name
        // "destPropertyAlias".
        put("destPropertyAlias", item, local);
    }
    /**
     * Object: 基础资料源转换规则段 's 源属性名 property 
     */
    public String getSrcPropertyName()
    {
        return getString("srcPropertyName");
    }
    public void setSrcPropertyName(String item)
    {
        setString("srcPropertyName", item);
    }
    /**
     * Object: 基础资料源转换规则段 's 源属性别名 property 
     */
    public String getSrcPropertyAlias()
    {
        // Same delegation as getDestPropertyAlias, with a null Locale.
        return getSrcPropertyAlias(null);
    }
    public void setSrcPropertyAlias(String item)
    {
        setSrcPropertyAlias(item, null);
    }
    public String getSrcPropertyAlias(Locale local)
    {
        return com.dornemex.util.TypeConversionUtils.objToString(get("srcPropertyAlias", local));
    }
    public void setSrcPropertyAlias(String item, Locale local)
    {
        put("srcPropertyAlias", item, local);
    }
    /**
     * Object:基础资料源转换规则段's expression property 
     */
    public String getExpression()
    {
        // The expression is stored as an uninterpreted string under "expression".
        return getString("expression");
    }
    public void setExpression(String item)
    {
        setString("expression", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A01990B4");
    }
}
