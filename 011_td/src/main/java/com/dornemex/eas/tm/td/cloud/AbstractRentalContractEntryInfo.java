/*
 * Describes one row of a rental-contract filing owned by a RentalContractInfo. It stores the
 * contract number, description, three decimal amounts, begin and end dates, tenant name, tenant
 * tax number and certificate number, all by key in the inherited entry map. Each accessor is a
 * direct read or write of one key with a cast or typed getter. No value is derived from another.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;

import java.io.Serializable;

/**
 * 
 *         租赁合同备案分录
 *        描述(提供)：租赁合同备案分录
 *        描述(接收)：租赁合同备案分录
*/

public class AbstractRentalContractEntryInfo extends CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractRentalContractEntryInfo()
    {
        this("id");
    }
    /**
     * Seeds no collections; a new row has no parent until setParent is called.
     */
    protected AbstractRentalContractEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 租赁合同备案分录 's 租赁合同登记表 property 
     */
    public com.dornemex.eas.tm.td.cloud.RentalContractInfo getParent()
    {
        // Casts the stored object to RentalContractInfo, so storing any other type under "parent"
        // makes this throw ClassCastException.
        return (com.dornemex.eas.tm.td.cloud.RentalContractInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.cloud.RentalContractInfo item)
    {
        put("parent", item);
    }
    /**
     * Object: 租赁合同备案分录 's 租赁合同编号 property 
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
     * Object: 租赁合同备案分录 's 租赁描述 property 
     */
    public String getDescription()
    {
        return getString("description");
    }
    public void setDescription(String item)
    {
        setString("description", item);
    }
    /**
     * Object: 租赁合同备案分录 's 合同金额 property 
     */
    public java.math.BigDecimal getContractAmount()
    {
        // contractAmount, rentalArea and monthlyRent are three separate BigDecimal keys. Nothing
        // here derives one from another or checks sign or scale.
        return getBigDecimal("contractAmount");
    }
    public void setContractAmount(java.math.BigDecimal item)
    {
        setBigDecimal("contractAmount", item);
    }
    /**
     * Object: 租赁合同备案分录 's 租赁面积 property 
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
     * Object: 租赁合同备案分录 's 月租金 property 
     */
    public java.math.BigDecimal getMonthlyRent()
    {
        // The stored BigDecimal is returned as held; this getter applies no rounding.
        return getBigDecimal("monthlyRent");
    }
    public void setMonthlyRent(java.math.BigDecimal item)
    {
        setBigDecimal("monthlyRent", item);
    }
    /**
     * Object: 租赁合同备案分录 's 开始时间 property 
     */
    public java.util.Date getBeginDate()
    {
        // Begin and end dates are stored independently, and nothing here checks that the begin
        // date is not after the end date.
        return getDate("beginDate");
    }
    public void setBeginDate(java.util.Date item)
    {
        setDate("beginDate", item);
    }
    /**
     * Object: 租赁合同备案分录 's 结束时间 property 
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
     * Object: 租赁合同备案分录 's 租户 property 
     */
    public String getTenantry()
    {
        // Tenant and tenant tax number are plain strings; no format is checked when they are set.
        return getString("tenantry");
    }
    public void setTenantry(String item)
    {
        setString("tenantry", item);
    }
    /**
     * Object: 租赁合同备案分录 's 租户纳税识别号 property 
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
     * Object: 租赁合同备案分录 's 房产证号 property 
     */
    public String getCertificateNum()
    {
        // The certificate number is free text and is not linked to any certificate object.
        return getString("certificateNum");
    }
    public void setCertificateNum(String item)
    {
        setString("certificateNum", item);
    }
    public BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType built from a fixed string on each call.
        return new BOSObjectType("DB05E408");
    }
}
