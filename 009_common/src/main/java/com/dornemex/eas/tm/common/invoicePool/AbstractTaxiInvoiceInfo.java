/*
 * Holds the fields of a taxi ticket record as get/set pairs over keyed properties inherited from
 * InvoiceBaseInfo, each pair sharing one string key, and reports a fixed BOS object type.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;
import java.math.BigDecimal;

public class AbstractTaxiInvoiceInfo extends InvoiceBaseInfo implements Serializable 
{
    /**
     * Delegates to the protected constructor with "id" as the primary-key field name, so every
     * instance made without arguments uses that key.
     */
    public AbstractTaxiInvoiceInfo()
    {
        this("id");
    }
    protected AbstractTaxiInvoiceInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: IIS-出租车票 's 车牌号 property 
     */
    public String getLicenseNumber()
    {
        return getString("licenseNumber");
    }
    public void setLicenseNumber(String item)
    {
        setString("licenseNumber", item);
    }
    /**
     * Object:IIS-出租车票's 上车时间 property 
     */
    public String getTimeGetOn()
    {
        // Boarding and alighting times are plain strings, so nothing here parses or checks their
        // format; whatever the caller stored is returned as is.
        return getString("timeGetOn");
    }
    public void setTimeGetOn(String item)
    {
        setString("timeGetOn", item);
    }
    /**
     * Object:IIS-出租车票's 下车时间 property 
     */
    public String getTimeGetOff()
    {
        return getString("timeGetOff");
    }
    public void setTimeGetOff(String item)
    {
        setString("timeGetOff", item);
    }
    /**
     * Object:IIS-出租车票's 单价 property 
     */
    public BigDecimal getPrice()
    {
        // Price and mileage use BigDecimal, so a stored value keeps its scale with no
        // floating-point rounding.
        return getBigDecimal("price");
    }
    public void setPrice(BigDecimal item)
    {
        setBigDecimal("price", item);
    }
    /**
     * Object:IIS-出租车票's 里程 property 
     */
    public BigDecimal getMileage()
    {
        return getBigDecimal("mileage");
    }
    public void setMileage(BigDecimal item)
    {
        setBigDecimal("mileage", item);
    }
    /**
     * Object:IIS-出租车票's 发票作成日时 property 
     */
    public java.sql.Timestamp getFpCreateTime()
    {
        return getTimestamp("fpCreateTime");
    }
    public void setFpCreateTime(java.sql.Timestamp item)
    {
        setTimestamp("fpCreateTime", item);
    }
    /**
     * Object: 出租车票 's 省 property 
     */
    public String getProvince()
    {
        return getString("province");
    }
    public void setProvince(String item)
    {
        setString("province", item);
    }
    /**
     * Object: 出租车票 's 市 property 
     */
    public String getCity()
    {
        return getString("city");
    }
    public void setCity(String item)
    {
        setString("city", item);
    }

    public BOSObjectType getBOSType()
    {
        // Each call builds a new BOSObjectType from the same constant string rather than returning
        // a shared instance.
        return new BOSObjectType("62B7202F");
    }
}
