/*
 * Holds one certificate row of a LandUseCertificateInfo bill as entries in the keyed property map
 * inherited from CoreBillEntryBaseInfo. Values keep the storage type of their accessor: most are
 * strings, gainDate and endDate are dates, isCertificate is a boolean, and parent is an object
 * reference read with a cast. No getter or setter validates, converts or cross-checks values.
 * getBOSType supplies the row type's fixed code.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractLandUseCertificateEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractLandUseCertificateEntryInfo()
    {
        // Delegates with "id" as the primary-key field name so both constructors reach the same
        // super call.
        this("id");
    }
    protected AbstractLandUseCertificateEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 土地使用证暨不动产权证 's 土地使用证暨不动产权证分录 property 
     */
    public com.dornemex.eas.tm.td.cloud.LandUseCertificateInfo getParent()
    {
        // The parent reference links the row to the LandUseCertificateInfo whose entrys collection
        // holds it; a value of another type stored here fails at this cast.
        return (com.dornemex.eas.tm.td.cloud.LandUseCertificateInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.cloud.LandUseCertificateInfo item)
    {
        put("parent", item);
    }
    /**
     * Object: 土地使用证暨不动产权证分录 's 土地使用单位 property 
     */
    public String getLandUser()
    {
        return getString("landUser");
    }
    public void setLandUser(String item)
    {
        setString("landUser", item);
    }
    /**
     * Object: 土地使用证暨不动产权证分录 's 土地证书号 property 
     */
    public String getLandCertificateNum()
    {
        return getString("landCertificateNum");
    }
    public void setLandCertificateNum(String item)
    {
        setString("landCertificateNum", item);
    }
    /**
     * Object: 土地使用证暨不动产权证分录 's 土地性质 property 
     */
    public String getLandNature()
    {
        return getString("landNature");
    }
    public void setLandNature(String item)
    {
        setString("landNature", item);
    }
    /**
     * Object: 土地使用证暨不动产权证分录 's 房屋地址 property 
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
     * Object: 土地使用证暨不动产权证分录 's 取得方式 property 
     */
    public String getLandGetWay()
    {
        return getString("landGetWay");
    }
    public void setLandGetWay(String item)
    {
        setString("landGetWay", item);
    }
    /**
     * Object: 土地使用证暨不动产权证分录 's 土地面积 property 
     */
    public String getLandNum()
    {
        // Stored and returned as a String, so no numeric parsing or arithmetic happens on this
        // value in this class, unlike the BigDecimal areas of the property-tax rows.
        return getString("landNum");
    }
    public void setLandNum(String item)
    {
        setString("landNum", item);
    }
    /**
     * Object: 土地使用证暨不动产权证分录 's 土地用途 property 
     */
    public String getLandUse()
    {
        return getString("landUse");
    }
    public void setLandUse(String item)
    {
        setString("landUse", item);
    }
    /**
     * Object: 土地使用证暨不动产权证分录 's 使用权类型 property 
     */
    public String getUsufructType()
    {
        return getString("usufructType");
    }
    public void setUsufructType(String item)
    {
        setString("usufructType", item);
    }
    /**
     * Object: 土地使用证暨不动产权证分录 's 取得土地开始日期 property 
     */
    public java.util.Date getGainDate()
    {
        // gainDate and endDate are written independently through setDate, and this class does not
        // compare them, so an end before the start is accepted as given.
        return getDate("gainDate");
    }
    public void setGainDate(java.util.Date item)
    {
        setDate("gainDate", item);
    }
    /**
     * Object: 土地使用证暨不动产权证分录 's 取得土地结束日期 property 
     */
    public java.util.Date getEndDate()
    {
        return getDate("endDate");
    }
    public void setEndDate(java.util.Date item)
    {
        setDate("endDate", item);
    }
    /**
     * Object: 土地使用证暨不动产权证分录 's 有无证书 property 
     */
    public boolean isIsCertificate()
    {
        // The getter keeps the name isIsCertificate for the boolean property "isCertificate";
        // getBoolean returns a primitive, so it can never yield null.
        return getBoolean("isCertificate");
    }
    public void setIsCertificate(boolean item)
    {
        setBoolean("isCertificate", item);
    }
    /**
     * Object: 土地使用证暨不动产权证分录 's 附件 property 
     */
    public String getAttachment()
    {
        return getString("attachment");
    }
    public void setAttachment(String item)
    {
        setString("attachment", item);
    }
    /**
     * Object:该类的类型
     */
    @Override
    public BOSObjectType getBOSType()
    {
        // Each call creates a new BOSObjectType from this row type's fixed code.
        return new BOSObjectType("28698723");
    }
}
