/*
 * Holds the header of a vehicle invoice request. On top of the request base class it adds only a
 * remark and the entries collection, which the constructor seeds with an empty
 * VehicleInvoiceReqEntryCollection.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractVehicleInvoiceReqInfo extends com.dornemex.eas.tm.im.common.VehicleInvoiceReqBaseInfo implements Serializable 
{
    public AbstractVehicleInvoiceReqInfo()
    {
        this("id");
    }
    protected AbstractVehicleInvoiceReqInfo(String pkField)
    {
        super(pkField);
        // Because of this seeding, getEntries returns a collection from the start; lines are added
        // to that instance.
        put("entries", new VehicleInvoiceReqEntryCollection());
    }
    /**
     * Object:委托订单's 用户自定义明细 property 
     */
    public VehicleInvoiceReqEntryCollection getEntries()
    {
        return (VehicleInvoiceReqEntryCollection)get("entries");
    }
    /**
     * Object:委托订单's 备注 property 
     */
    public String getRemark()
    {
        return getString("remark");
    }
    public void setRemark(String item)
    {
        setString("remark", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("B4E229F6");
    }
}
