/*
 * Holds a bill with a number, a value string, a status and a collection of VehicleManageEntry
 * rows, all kept in the keyed store inherited from CoreBillBaseInfo. The status is stored as an
 * int and converted to and from BaseDataStatusEnum at each access.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.util.BOSObjectType;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AbstractVehicleManageInfo extends com.dornemex.eas.framework.CoreBillBaseInfo implements Serializable
{
    public AbstractVehicleManageInfo()
    {
        this("id");
    }
    protected AbstractVehicleManageInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * The first call stores an empty collection, so later calls return that same object and
     * entries added to it stay with this bill.
     */
    public com.dornemex.eas.tm.im.basedata.VehicleManageEntryCollection getEntries()
    {
        if (!containsKey("entries")) {
            put("entries", new com.dornemex.eas.tm.im.basedata.VehicleManageEntryCollection());
        }
        return (com.dornemex.eas.tm.im.basedata.VehicleManageEntryCollection) get("entries");
    }
    public void setEntries(com.dornemex.eas.tm.im.basedata.VehicleManageEntryCollection item)
    {
        put("entries", item);
    }
    public String getNumber()
    {
        return getString("number");
    }
    public void setNumber(String item)
    {
        setString("number", item);
    }
    public com.dornemex.eas.tm.im.basedata.BaseDataStatusEnum getStatus()
    {
        return com.dornemex.eas.tm.im.basedata.BaseDataStatusEnum.getEnum(getInt("status"));
    }
    /**
     * A null argument is ignored and the earlier int stays; otherwise the enum's getValue is
     * stored, which getStatus turns back through getEnum.
     */
    public void setStatus(com.dornemex.eas.tm.im.basedata.BaseDataStatusEnum item)
    {
        if (item != null) setInt("status", item.getValue());
    }
    public String getValue()
    {
        return getString("value");
    }
    public void setValue(String item)
    {
        setString("value", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("566BA6EB");
    }
}
