/*
 * Holds one property-certificate row of a PropertyTaxInfo bill in the keyed property map inherited
 * from CoreBillEntryBaseInfo. The area fields and useDate are stored as BigDecimal, the
 * certificate number, address, use and attachment as strings, and parent as an object reference
 * read with a cast. Nothing here computes, rounds or validates values. getBOSType supplies the row
 * type's fixed code.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractPropertyEstateCerEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractPropertyEstateCerEntryInfo()
    {
        // Delegates with "id" as the primary-key field name so both constructors reach the same
        // super call.
        this("id");
    }
    protected AbstractPropertyEstateCerEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:房产税's 房地产证 property 
     */
    public com.dornemex.eas.tm.td.cloud.PropertyTaxInfo getParent()
    {
        // A value under "parent" that is not a PropertyTaxInfo fails here with ClassCastException.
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
        // buildArea and useAreas are stored separately, with no check here that the use area does
        // not exceed the build area.
        return getBigDecimal("buildArea");
    }
    public void setBuildArea(java.math.BigDecimal item)
    {
        setBigDecimal("buildArea", item);
    }
    /**
     * Object:房产税's 使用面积 property 
     */
    public java.math.BigDecimal getUseAreas()
    {
        return getBigDecimal("useAreas");
    }
    public void setUseAreas(java.math.BigDecimal item)
    {
        setBigDecimal("useAreas", item);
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
     * Object: 房产税 's 出租天数 property 
     */
    public java.math.BigDecimal getUseDate()
    {
        // useDate holds a BigDecimal rather than a Date, so it is read and written as a number
        // through getBigDecimal and setBigDecimal.
        return getBigDecimal("useDate");
    }
    public void setUseDate(java.math.BigDecimal item)
    {
        setBigDecimal("useDate", item);
    }
    /**
     * Object: 房产税 's 附件 property 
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
        // Returns a new BOSObjectType on each call, built from this row type's fixed code.
        return new BOSObjectType("AB6C66D7");
    }
}
