/*
 * Holds one child row of an income-type record as keyed properties on a CoreBillEntryBaseInfo. The
 * row has a parent link to the IncomeTypeInfo header and a typeId string, and getBOSType gives its
 * fixed type code.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractIncomeTypeEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractIncomeTypeEntryInfo()
    {
        this("id");
    }
    protected AbstractIncomeTypeEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:收支类型分录's 父单据 property 
     */
    public com.dornemex.eas.tm.im.basedata.IncomeTypeInfo getParent()
    {
        // The cast throws ClassCastException if something other than an IncomeTypeInfo or null was
        // put under parent.
        return (com.dornemex.eas.tm.im.basedata.IncomeTypeInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.im.basedata.IncomeTypeInfo item)
    {
        put("parent", item);
    }
    /**
     * Object: 收支类型分录 's 类型编码 property 
     */
    public String getTypeId()
    {
        return getString("typeId");
    }
    public void setTypeId(String item)
    {
        setString("typeId", item);
    }
    @Override
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("7E100269");
    }
}
