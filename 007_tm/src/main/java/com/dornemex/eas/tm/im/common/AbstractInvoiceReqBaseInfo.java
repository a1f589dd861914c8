/*
 * Invoice request header data object built on the same keyed-store pattern as the invoice header:
 * getters read a named key through an inherited typed reader, and setters write it back. It holds
 * the company, an asstActType reference with separate asstActID, asstActNumber and asstActName
 * strings, currency with exchangeRate and convertMode, and tax and price amounts each paired with
 * a Local-suffixed key. Enum fields here are stored as their int value, except sourceBillType,
 * which is stored as a string.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractInvoiceReqBaseInfo extends IMBillBaseInfo implements Serializable 
{
    /**
     * Delegates with "id" as the key field name, which the protected constructor passes on to
     * IMBillBaseInfo.
     */
    public AbstractInvoiceReqBaseInfo()
    {
        this("id");
    }
    protected AbstractInvoiceReqBaseInfo(String pkField)
    {
        super(pkField);
    }
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany()
    {
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("company");
    }
    public void setCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("company", item);
    }
    /**
     * The type reference and the three asstAct strings are stored independently. Setting the type
     * fills none of the strings, so callers keep all four in step.
     */
    public com.dornemex.eas.basedata.master.auxacct.AsstActTypeInfo getAsstActType()
    {
        return (com.dornemex.eas.basedata.master.auxacct.AsstActTypeInfo)get("asstActType");
    }
    public void setAsstActType(com.dornemex.eas.basedata.master.auxacct.AsstActTypeInfo item)
    {
        put("asstActType", item);
    }
    public String getAsstActID()
    {
        return getString("asstActID");
    }
    public void setAsstActID(String item)
    {
        setString("asstActID", item);
    }
    public String getAsstActNumber()
    {
        return getString("asstActNumber");
    }
    public void setAsstActNumber(String item)
    {
        setString("asstActNumber", item);
    }
    public String getAsstActName()
    {
        return getString("asstActName");
    }
    public void setAsstActName(String item)
    {
        setString("asstActName", item);
    }
    /**
     * srcSystem is read with getInt and mapped by MakeInvoiceReqSrcSystem.getEnum. The invoice
     * header stores its srcSystem as a string, so values do not carry over key for key.
     */
    public com.dornemex.eas.tm.im.MakeInvoiceReqSrcSystem getSrcSystem()
    {
        return com.dornemex.eas.tm.im.MakeInvoiceReqSrcSystem.getEnum(getInt("srcSystem"));
    }
    /**
     * A null argument is ignored, so the stored int stays as it was.
     */
    public void setSrcSystem(com.dornemex.eas.tm.im.MakeInvoiceReqSrcSystem item)
    {
		if (item != null) {
        setInt("srcSystem", item.getValue());
		}
    }
    public com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum getStatus()
    {
        return com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum.getEnum(getInt("status"));
    }
    /**
     * Same null rule as the other enum setters: passing null does not reset the status.
     */
    public void setStatus(com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum item)
    {
		if (item != null) {
        setInt("status", item.getValue());
		}
    }
    public com.dornemex.eas.basedata.assistant.CurrencyInfo getCurrency()
    {
        return (com.dornemex.eas.basedata.assistant.CurrencyInfo)get("currency");
    }
    public void setCurrency(com.dornemex.eas.basedata.assistant.CurrencyInfo item)
    {
        put("currency", item);
    }
    /**
     * exchangeRate and convertMode are only stored here. No Local amount is computed from them in
     * this class, so each Local key must be set by the caller alongside its base amount.
     */
    public java.math.BigDecimal getExchangeRate()
    {
        return getBigDecimal("exchangeRate");
    }
    public void setExchangeRate(java.math.BigDecimal item)
    {
        setBigDecimal("exchangeRate", item);
    }
    public com.dornemex.eas.basedata.assistant.ConvertModeEnum getConvertMode()
    {
        return com.dornemex.eas.basedata.assistant.ConvertModeEnum.getEnum(getInt("convertMode"));
    }
    /**
     * The int value of the mode is stored. Null leaves the earlier mode in place.
     */
    public void setConvertMode(com.dornemex.eas.basedata.assistant.ConvertModeEnum item)
    {
		if (item != null) {
        setInt("convertMode", item.getValue());
		}
    }
    /**
     * Primitive boolean, so this flag is always true or false once set.
     */
    public boolean isIsInTax()
    {
        return getBoolean("isInTax");
    }
    public void setIsInTax(boolean item)
    {
        setBoolean("isInTax", item);
    }
    public java.math.BigDecimal getTax()
    {
        return getBigDecimal("tax");
    }
    public void setTax(java.math.BigDecimal item)
    {
        setBigDecimal("tax", item);
    }
    public java.math.BigDecimal getTaxLocal()
    {
        return getBigDecimal("taxLocal");
    }
    public void setTaxLocal(java.math.BigDecimal item)
    {
        setBigDecimal("taxLocal", item);
    }
    public java.math.BigDecimal getPriceExcludingTax()
    {
        return getBigDecimal("priceExcludingTax");
    }
    public void setPriceExcludingTax(java.math.BigDecimal item)
    {
        setBigDecimal("priceExcludingTax", item);
    }
    public java.math.BigDecimal getPriceExcludingTaxLocal()
    {
        return getBigDecimal("priceExcludingTaxLocal");
    }
    public void setPriceExcludingTaxLocal(java.math.BigDecimal item)
    {
        setBigDecimal("priceExcludingTaxLocal", item);
    }
    public java.math.BigDecimal getPriceIncludingTax()
    {
        return getBigDecimal("priceIncludingTax");
    }
    public void setPriceIncludingTax(java.math.BigDecimal item)
    {
        setBigDecimal("priceIncludingTax", item);
    }
    public java.math.BigDecimal getPriceIncludingTaxLocal()
    {
        return getBigDecimal("priceIncludingTaxLocal");
    }
    public void setPriceIncludingTaxLocal(java.math.BigDecimal item)
    {
        setBigDecimal("priceIncludingTaxLocal", item);
    }
    /**
     * Unlike the other enums in this class, sourceBillType is stored and read as a string.
     */
    public com.dornemex.eas.tm.im.MakeInvoiceReqBillTypeEnum getSourceBillType()
    {
        return com.dornemex.eas.tm.im.MakeInvoiceReqBillTypeEnum.getEnum(getString("sourceBillType"));
    }
    public void setSourceBillType(com.dornemex.eas.tm.im.MakeInvoiceReqBillTypeEnum item)
    {
		if (item != null) {
        setString("sourceBillType", item.getValue());
		}
    }
    /**
     * Returns a fresh BOSObjectType per call with this class's constant code.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("FF3E1C38");
    }
}
