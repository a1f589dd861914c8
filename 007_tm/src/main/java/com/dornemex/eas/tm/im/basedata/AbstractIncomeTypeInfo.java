/*
 * Models an income-type header as keyed properties on a CoreBillBaseInfo. Status and type are
 * stored as their enum string values and rebuilt through getEnum on read, and name is a plain
 * string. The protected constructor seeds an entries collection for the IncomeTypeEntryInfo rows,
 * and getBOSType gives a fixed type code.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractIncomeTypeInfo extends com.dornemex.eas.framework.CoreBillBaseInfo implements Serializable 
{
    public AbstractIncomeTypeInfo()
    {
        this("id");
    }
    protected AbstractIncomeTypeInfo(String pkField)
    {
        super(pkField);
        // Entries is filled at construction because no setter exists for it; getEntries relies on
        // this value being present.
        put("entries", new com.dornemex.eas.tm.im.basedata.IncomeTypeEntryCollection());
    }
    /**
     * Object:收支类型's 状态 property 
     */
    public com.dornemex.eas.tm.im.basedata.IncomeTypeStatusEnum getStatus()
    {
        return com.dornemex.eas.tm.im.basedata.IncomeTypeStatusEnum.getEnum(getString("status"));
    }
    public void setStatus(com.dornemex.eas.tm.im.basedata.IncomeTypeStatusEnum item)
    {
		// A null status is ignored instead of clearing the key; setType below does the same.
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    /**
     * Object:收支类型's 名称 property 
     */
    public String getName()
    {
        return getString("name");
    }
    public void setName(String item)
    {
        setString("name", item);
    }
    /**
     * Object:收支类型's 类型 property 
     */
    public com.dornemex.eas.tm.im.basedata.TypeEnum getType()
    {
        return com.dornemex.eas.tm.im.basedata.TypeEnum.getEnum(getString("type"));
    }
    public void setType(com.dornemex.eas.tm.im.basedata.TypeEnum item)
    {
		if (item != null) {
        setString("type", item.getValue());
		}
    }
    /**
     * Object: 收支类型 's 分录 property 
     */
    public com.dornemex.eas.tm.im.basedata.IncomeTypeEntryCollection getEntries()
    {
        // Returns the collection seeded in the constructor, so rows are changed in place on it.
        return (com.dornemex.eas.tm.im.basedata.IncomeTypeEntryCollection)get("entries");
    }
    @Override
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("B7EDE389");
    }
}
