/*
 * Carries one land-use certificate entry row under a certificate header, which is reached through
 * the parent property. It records the certificate number, address, use, term and several areas.
 * Each is written to and read from its own key in the inherited property store with no conversion
 * or checking.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;

import java.io.Serializable;

public class AbstractEstateCertificateEntryInfo extends CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractEstateCertificateEntryInfo()
    {
        this("id");
    }
    protected AbstractEstateCertificateEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 土地使用证分录 's 土地使用证(契税) property 
     */
    public com.dornemex.eas.tm.td.cloud.EstateCertificateInfo getParent()
    {
        return (com.dornemex.eas.tm.td.cloud.EstateCertificateInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.cloud.EstateCertificateInfo item)
    {
        put("parent", item);
    }
    /**
     * Object:土地使用证分录's 土地使用证编号property 
     */
    public String getEstateCertificateNum()
    {
        // The certificate number is stored as plain text, and no format or uniqueness check
        // happens here.
        return getString("estateCertificateNum");
    }
    public void setEstateCertificateNum(String item)
    {
        setString("estateCertificateNum", item);
    }
    /**
     * Object:土地使用证分录's 土地地址property 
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
     * Object:土地使用证分录's 土地用途property 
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
     * Object:土地使用证分录's 使用期限至property 
     */
    public java.math.BigDecimal getUseDate()
    {
        // The use-until term is stored and returned as a BigDecimal, so it is read with
        // getBigDecimal like the area fields below.
        return getBigDecimal("useDate");
    }
    public void setUseDate(java.math.BigDecimal item)
    {
        setBigDecimal("useDate", item);
    }
    /**
     * Object:土地使用证分录's 使用面积property 
     */
    public java.math.BigDecimal getUseAreas()
    {
        // Use area, building area and rental area are separate BigDecimal keys. Nothing here
        // derives one from another or checks that rental area fits within the others.
        return getBigDecimal("useAreas");
    }
    public void setUseAreas(java.math.BigDecimal item)
    {
        setBigDecimal("useAreas", item);
    }
    /**
     * Object:土地使用证分录's 建筑面积平方米property 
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
     * Object:土地使用证分录's 出租面积property 
     */
    public java.math.BigDecimal getRentalArea()
    {
        return getBigDecimal("rentalArea");
    }
    public void setRentalArea(java.math.BigDecimal item)
    {
        setBigDecimal("rentalArea", item);
    }
    /**
     * Object:土地使用证分录's 房间号名称property 
     */
    public String getRoomName()
    {
        // The room name is free text with no link to the area figures.
        return getString("roomName");
    }
    public void setRoomName(String item)
    {
        setString("roomName", item);
    }
    public BOSObjectType getBOSType()
    {
        // Returns a fresh BOSObjectType for this entry type on each call.
        return new BOSObjectType("61A5DCBB");
    }
}
