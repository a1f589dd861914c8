/*
 * Holds one child row of a vehicle manage record as keyed properties on a CoreBillEntryBaseInfo.
 * The row links back to its VehicleManageInfo parent and to a VehicleManageFieldInfo field
 * definition. Beside these links it keeps plain string values: a value, a control value, a remark
 * and two spare string fields. getBOSType gives a fixed type code.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractVehicleManageEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractVehicleManageEntryInfo()
    {
        this("id");
    }
    protected AbstractVehicleManageEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:车辆管理分录's 车辆管理 property 
     */
    public com.dornemex.eas.tm.im.basedata.VehicleManageInfo getParent()
    {
        // The cast throws ClassCastException if something other than a VehicleManageInfo or null
        // was put under parent.
        return (com.dornemex.eas.tm.im.basedata.VehicleManageInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.im.basedata.VehicleManageInfo item)
    {
        put("parent", item);
    }
    /**
     * Object:车辆管理分录's 车辆管理字段维护 property 
     */
    public com.dornemex.eas.tm.im.basedata.VehicleManageFieldInfo getField()
    {
        // The field definition is a linked object cast back on read, not a copied name.
        return (com.dornemex.eas.tm.im.basedata.VehicleManageFieldInfo)get("field");
    }
    public void setField(com.dornemex.eas.tm.im.basedata.VehicleManageFieldInfo item)
    {
        put("field", item);
    }
    /**
     * Object:车辆管理分录's 值 property 
     */
    public String getValue()
    {
        // Value and controlValue are separate strings stored under their own keys; this class does
        // not compare them.
        return getString("value");
    }
    public void setValue(String item)
    {
        setString("value", item);
    }
    /**
     * Object:车辆管理分录's 管控值 property 
     */
    public String getControlValue()
    {
        return getString("controlValue");
    }
    public void setControlValue(String item)
    {
        setString("controlValue", item);
    }
    /**
     * Object:车辆管理分录's 备注 property 
     */
    public String getRemark()
    {
        return getString("remark");
    }
    public void setRemark(String item)
    {
        setString("remark", item);
    }
    /**
     * Object:车辆管理分录's 字段字符1 property 
     */
    public String getFieldStr1()
    {
        return getString("fieldStr1");
    }
    public void setFieldStr1(String item)
    {
        setString("fieldStr1", item);
    }
    /**
     * Object:车辆管理分录's 字段字符2 property 
     */
    public String getFieldStr2()
    {
        return getString("fieldStr2");
    }
    public void setFieldStr2(String item)
    {
        setString("fieldStr2", item);
    }
    @Override
    public BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType on each call, built from this class's fixed code.
        return new BOSObjectType("CDEF0C47");
    }
}
