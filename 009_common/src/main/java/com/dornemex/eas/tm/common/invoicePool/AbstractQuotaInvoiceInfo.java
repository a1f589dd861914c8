/*
 * Each accessor reads or writes one named property through the inherited getString, setString and
 * getTimestamp calls, with no logic of its own. The key string is the only link between a getter
 * and its setter, so a typo on one side breaks the round trip without any compile error.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

/**
 * Quota invoice: seller name and tax number, issue time, province and city.
 */
public class AbstractQuotaInvoiceInfo extends InvoiceBaseInfo implements Serializable 
{
    /**
     * The no-argument form names "id" as the primary key field.
     */
    public AbstractQuotaInvoiceInfo()
    {
        this("id");
    }
    /**
     * Lets subclasses choose a different primary key field name.
     */
    protected AbstractQuotaInvoiceInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 定额发票 's 销方名称 property 
     */
    public String getSalerName()
    {
        return getString("salerName");
    }
    public void setSalerName(String item)
    {
        setString("salerName", item);
    }
    /**
     * Object: 定额发票 's 销方纳税人识别号 property 
     */
    public String getSalerTaxNo()
    {
        return getString("salerTaxNo");
    }
    public void setSalerTaxNo(String item)
    {
        setString("salerTaxNo", item);
    }
    /**
     * Object: 定额发票 's 开票时间 property 
     */
    public java.sql.Timestamp getFpCreateTime()
    {
        // Stored and returned as a java.sql.Timestamp, not a String like the other properties.
        return getTimestamp("fpCreateTime");
    }
    public void setFpCreateTime(java.sql.Timestamp item)
    {
        setTimestamp("fpCreateTime", item);
    }
    /**
     * Object: 定额发票 's 省 property 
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
     * Object: 定额发票 's 市 property 
     */
    public String getCity()
    {
        return getString("city");
    }
    public void setCity(String item)
    {
        setString("city", item);
    }
    /**
     * Builds a new BOSObjectType on every call rather than returning a shared constant.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("51E60C95");
    }
}
