/*
 * Holds one rental-contract row of a PropertyTaxInfo bill in the keyed property map inherited from
 * CoreBillEntryBaseInfo. Monetary and area values are BigDecimal, the contract period is two
 * dates, and identifiers, tenant data and the attachment are strings. Each accessor reads or
 * writes exactly one key, so contractAmount, monthlyRent and the period are never derived from one
 * another. getBOSType supplies the row type's fixed code.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractPropertyRentalEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractPropertyRentalEntryInfo()
    {
        // Delegates with "id" as the primary-key field name so both constructors end in the same
        // super call.
        this("id");
    }
    protected AbstractPropertyRentalEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:房产税's 房屋出租 property 
     */
    public com.dornemex.eas.tm.td.cloud.PropertyTaxInfo getParent()
    {
        // Links the row to its owning PropertyTaxInfo; a value of another type stored under
        // "parent" fails at this cast.
        return (com.dornemex.eas.tm.td.cloud.PropertyTaxInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.cloud.PropertyTaxInfo item)
    {
        put("parent", item);
    }
    /**
     * Object: 房屋出租 's 合同编号 property 
     */
    public String getContractNum()
    {
        return getString("contractNum");
    }
    public void setContractNum(String item)
    {
        setString("contractNum", item);
    }
    /**
     * Object: 房屋出租 's 出租证书号 property 
     */
    public String getCertificateNum()
    {
        return getString("certificateNum");
    }
    public void setCertificateNum(String item)
    {
        setString("certificateNum", item);
    }
    /**
     * Object: 房屋出租 's 出租地址 property 
     */
    public String getDescription()
    {
        // The value is stored under the key "description", not under a key containing "address",
        // so code that reads the raw property map must use this name.
        return getString("description");
    }
    public void setDescription(String item)
    {
        setString("description", item);
    }
    /**
     * Object: 房屋出租 's 合同金额 property 
     */
    public java.math.BigDecimal getContractAmount()
    {
        // contractAmount is kept as given; it is not recomputed from monthlyRent and the begin and
        // end dates, so the three can disagree unless the caller keeps them aligned.
        return getBigDecimal("contractAmount");
    }
    public void setContractAmount(java.math.BigDecimal item)
    {
        setBigDecimal("contractAmount", item);
    }
    /**
     * Object: 房屋出租 's 出租面积 property 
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
     * Object: 房屋出租 's 月租金 property 
     */
    public java.math.BigDecimal getMonthlyRent()
    {
        return getBigDecimal("monthlyRent");
    }
    public void setMonthlyRent(java.math.BigDecimal item)
    {
        setBigDecimal("monthlyRent", item);
    }
    /**
     * Object: 房屋出租 's 开始时间 property 
     */
    public java.util.Date getBeginDate()
    {
        // beginDate and endDate are set independently, and this class does not check their order.
        return getDate("beginDate");
    }
    public void setBeginDate(java.util.Date item)
    {
        setDate("beginDate", item);
    }
    /**
     * Object: 房屋出租 's 结束时间 property 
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
     * Object: 房屋出租 's 承租方 property 
     */
    public String getTenantry()
    {
        return getString("tenantry");
    }
    public void setTenantry(String item)
    {
        setString("tenantry", item);
    }
    /**
     * Object: 房屋出租 's 承租方纳税人识别号 property 
     */
    public String getTenantryTaxNum()
    {
        return getString("tenantryTaxNum");
    }
    public void setTenantryTaxNum(String item)
    {
        setString("tenantryTaxNum", item);
    }
    /**
     * Object: 房屋出租 's 附件 property 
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
        return new BOSObjectType("000148E5");
    }
}
