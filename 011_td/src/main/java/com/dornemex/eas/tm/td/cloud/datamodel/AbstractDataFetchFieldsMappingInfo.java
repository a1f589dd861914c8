/*
 * Pairs one data-fetch entry with one take-data condition. It also keeps the value expression, and
 * that expression's alias, that apply to this pairing, all as keys in the inherited store of an
 * entry row.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;

import java.io.Serializable;

public class AbstractDataFetchFieldsMappingInfo extends CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractDataFetchFieldsMappingInfo()
    {
        this("id");
    }
    /**
     * Only forwards the key field name; unlike the header classes, no collection is created here.
     */
    protected AbstractDataFetchFieldsMappingInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Get:取数条件
     */
    public com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo getCondition()
    {
        // The cast to TakeDataContditionInfo throws ClassCastException if another type was put
        // under "condition"; the type name is used as it stands.
        return (com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo)get("condition");
    }
    public void setCondition(com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo item)
    {
        put("condition", item);
    }
    /**
     * Get:项
     */
    public com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryInfo getDataFetchEntry()
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryInfo)get("dataFetchEntry");
    }
    public void setDataFetchEntry(com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryInfo item)
    {
        put("dataFetchEntry", item);
    }
    /**
     * Get:取值表达式
     */
    public String getValueExpression()
    {
        // The value expression and its alias are stored as raw strings, and no parsing or
        // validation happens here.
        return getString("valueExpression");
    }
    public void setValueExpression(String item)
    {
        setString("valueExpression", item);
    }
    /**
     * Get:表达式别名
     */
    public String getExpressionAlias()
    {
        return getString("expressionAlias");
    }
    public void setExpressionAlias(String item)
    {
        setString("expressionAlias", item);
    }    /**
     * Get:取数模型-项-取数条件映射表.项
     */
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from a fixed code string each time it is called.
        return new BOSObjectType("7958CD88");
    }
}
