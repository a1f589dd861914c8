/*
 * Holds one field-mapping row that ties a take-data condition to an account configuration entry
 * and supplies a value expression with its alias. As an entry row it extends
 * CoreBillEntryBaseInfo, like AccountConfigEntryInfo. The condition and entry are stored as
 * objects and cast back on read, while the expression and alias are plain strings under separate
 * keys.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractFieldsMappingInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractFieldsMappingInfo()
    {
        this("id");
    }
    protected AbstractFieldsMappingInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 字段映射关系 's 取数条件 property 
     */
    public com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo getCondition()
    {
        // The value under "condition" is cast to TakeDataContditionInfo, so any other type stored
        // there fails on read.
        return (com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo)get("condition");
    }
    public void setCondition(com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo item)
    {
        put("condition", item);
    }
    /**
     * Object: 字段映射关系 's 核算项配置(属性) property 
     */
    public com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo getAccountConfigEntry()
    {
        // The entry reference is cast to AccountConfigInfo's entry type, the same type whose
        // parent key leads back to its configuration.
        return (com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo)get("accountConfigEntry");
    }
    public void setAccountConfigEntry(com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo item)
    {
        put("accountConfigEntry", item);
    }
    /**
     * Object:字段映射关系's 表达式property 
     */
    public String getValueExpression()
    {
        // The expression is kept as a raw string and is not parsed or checked here.
        return getString("valueExpression");
    }
    public void setValueExpression(String item)
    {
        setString("valueExpression", item);
    }
    /**
     * Object:字段映射关系's 表达式别名property 
     */
    public String getExpressionAlias()
    {
        // The alias is a separate key, so updating the expression does not update it.
        return getString("expressionAlias");
    }
    public void setExpressionAlias(String item)
    {
        setString("expressionAlias", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("93120E43");
    }
}
