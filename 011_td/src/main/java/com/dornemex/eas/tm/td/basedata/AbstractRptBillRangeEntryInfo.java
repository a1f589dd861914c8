/*
 * Keeps one row that belongs to a RptBillRangeInfo: a bill name, a bill type string, a description
 * and an exported flag. Each value sits under a fixed key in the inherited store and is read back
 * by the matching getter.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractRptBillRangeEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable
{
    public AbstractRptBillRangeEntryInfo()
    {
        this("id");
    }
    protected AbstractRptBillRangeEntryInfo(String pkField)
    {
        super(pkField);

    }
    /**
     * Reads the owning record back by casting the value stored under parent, which setParent
     * writes.
     */
    public com.dornemex.eas.tm.td.basedata.RptBillRangeInfo getParent()
    {
        return (com.dornemex.eas.tm.td.basedata.RptBillRangeInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.basedata.RptBillRangeInfo item)
    {
        put("parent", item);
    }
    public String getBillName()
    {
        return getString("billName");
    }
    public void setBillName(String item)
    {
        setString("billName", item);
    }
    public String getBillBosType()
    {
        return getString("billBosType");
    }
    public void setBillBosType(String item)
    {
        setString("billBosType", item);
    }
    public String getDescription()
    {
        return getString("description");
    }
    public void setDescription(String item)
    {
        setString("description", item);
    }
    public boolean isIsExported()
    {
        return getBoolean("isExported");
    }
    public void setIsExported(boolean item)
    {
        setBoolean("isExported", item);
    }

    /**
     * A new type object is built from the fixed code on each call.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("DAF627A0");
    }
}
