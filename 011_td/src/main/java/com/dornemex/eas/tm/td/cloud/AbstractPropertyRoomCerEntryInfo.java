/*
 * Holds one room-certificate row of a PropertyTaxInfo bill in the keyed property map inherited
 * from CoreBillEntryBaseInfo. It reuses the keys estateCertificateNum, address, buildArea and
 * estateUse of the estate-certificate row and adds rentalArea and roomName, with areas as
 * BigDecimal and the rest as strings. Accessors read or write one key each without checks.
 * getBOSType supplies the row type's fixed code.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractPropertyRoomCerEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractPropertyRoomCerEntryInfo()
    {
        // Delegates with "id" as the primary-key field name so both constructors reach the same
        // super call.
        this("id");
    }
    protected AbstractPropertyRoomCerEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 房产税 's 房产证号 property 
     */
    public com.dornemex.eas.tm.td.cloud.PropertyTaxInfo getParent()
    {
        // The cast fails with ClassCastException if the stored parent is not a PropertyTaxInfo.
        return (com.dornemex.eas.tm.td.cloud.PropertyTaxInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.cloud.PropertyTaxInfo item)
    {
        put("parent", item);
    }
    /**
     * Object:房产税's 房产证号 property 
     */
    public String getEstateCertificateNum()
    {
        return getString("estateCertificateNum");
    }
    public void setEstateCertificateNum(String item)
    {
        setString("estateCertificateNum", item);
    }
    /**
     * Object:房产税's 房产地址 property 
     */
    public String getAddress()
    {
        return getString("address");
    }
    public void setAddress(String item)
    {
        setString("address", item);
    }
    /**
     * Object:房产税's 建筑面积 property 
     */
    public java.math.BigDecimal getBuildArea()
    {
        return getBigDecimal("buildArea");
    }
    public void setBuildArea(java.math.BigDecimal item)
    {
        setBigDecimal("buildArea", item);
    }
    /**
     * Object:房产税's 租赁面积 property 
     */
    public java.math.BigDecimal getRentalArea()
    {
        // rentalArea is stored separately from buildArea, and this class does not compare the two.
        return getBigDecimal("rentalArea");
    }
    public void setRentalArea(java.math.BigDecimal item)
    {
        setBigDecimal("rentalArea", item);
    }
    /**
     * Object:房产税's 房屋名称 property 
     */
    public String getRoomName()
    {
        return getString("roomName");
    }
    public void setRoomName(String item)
    {
        setString("roomName", item);
    }
    /**
     * Object: 房产税 's 房屋用途 property 
     */
    public String getEstateUse()
    {
        return getString("estateUse");
    }
    public void setEstateUse(String item)
    {
        setString("estateUse", item);
    }
    /**
     * Object:该类的类型
     */
    @Override
    public BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType on each call, built from this row type's fixed code.
        return new BOSObjectType("6357F3A6");
    }
}
