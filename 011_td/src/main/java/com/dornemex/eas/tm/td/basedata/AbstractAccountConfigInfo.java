/*
 * Stores an account configuration as a tree node with its account type, state, fill start row and
 * column, a total-row flag and a collection of entry rows. The protected constructor seeds "entry"
 * with an empty AccountConfigEntryCollection, and because there is no setter for it, rows are
 * added by changing the collection that getEntry returns. The state is kept as the enum's string
 * value and converted back on each read. The parent link is typed as AccountConfigInfo, so the
 * tree joins configurations to other configurations.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractAccountConfigInfo extends com.dornemex.eas.framework.TreeBaseInfo implements Serializable 
{
    public AbstractAccountConfigInfo()
    {
        this("id");
    }
    protected AbstractAccountConfigInfo(String pkField)
    {
        super(pkField);
        // Seeding the key here lets getEntry return a collection rather than nothing for a new
        // object, as long as no later put replaces "entry".
        put("entry", new com.dornemex.eas.tm.td.basedata.AccountConfigEntryCollection());
    }
    /**
     * Object: 核算项目配置 's 核算项目类型 property 
     */
    public com.dornemex.eas.tm.td.basedata.AccountTypeInfo getAccountType()
    {
        return (com.dornemex.eas.tm.td.basedata.AccountTypeInfo)get("accountType");
    }
    public void setAccountType(com.dornemex.eas.tm.td.basedata.AccountTypeInfo item)
    {
        put("accountType", item);
    }
    /**
     * Object:核算项目配置's 状态property 
     */
    public com.dornemex.eas.tm.td.basedata.AccountConfigStatusEnum getState()
    {
        // The stored string is mapped back through AccountConfigStatusEnum.getEnum on every call,
        // so the result reflects the latest setState.
        return AccountConfigStatusEnum.getEnum(getString("state"));
    }
    public void setState(AccountConfigStatusEnum item)
    {
		// A null state is ignored and leaves the previous value in place.
		if (item != null) {
        setString("state", item.getValue());
		}
    }
    /**
     * Object:核算项目配置's 核算项组成(查询)property 
     */
    public com.dornemex.eas.tm.td.basedata.AccountConfigEntryCollection getEntry()
    {
        return (com.dornemex.eas.tm.td.basedata.AccountConfigEntryCollection)get("entry");
    }
    /**
     * Object: 核算项目配置 's 父节点 property 
     */
    public com.dornemex.eas.tm.td.basedata.AccountConfigInfo getParent()
    {
        return (com.dornemex.eas.tm.td.basedata.AccountConfigInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.basedata.AccountConfigInfo item)
    {
        put("parent", item);
    }
    /**
     * Object:核算项目配置's 填报起始行property 
     */
    public int getFillRow()
    {
        // The fill row and column are plain ints with no range check here, so zero or negative
        // values are stored as given.
        return getInt("fillRow");
    }
    public void setFillRow(int item)
    {
        setInt("fillRow", item);
    }
    /**
     * Object:核算项目配置's 填报起始列property 
     */
    public int getFillColumn()
    {
        return getInt("fillColumn");
    }
    public void setFillColumn(int item)
    {
        setInt("fillColumn", item);
    }
    /**
     * Object:核算项目配置's 是否显示合计行property 
     */
    public boolean isIsTotal()
    {
        return getBoolean("isTotal");
    }
    public void setIsTotal(boolean item)
    {
        setBoolean("isTotal", item);
    }
    /**
     * The type code is constant and the same for every instance of this entity.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("1C64123D");
    }
}
