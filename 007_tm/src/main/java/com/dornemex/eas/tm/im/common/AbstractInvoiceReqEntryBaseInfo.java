/*
 * Invoice request entry data object for one line. It holds the tax rate, tax and price amounts
 * with Local-suffixed counterparts, a tax classification code, and links to a source bill and a
 * core bill by id, entry id, type, number and sequence. Each value sits under a named key and is
 * read and written through inherited typed accessors, with no checks or derived values in this
 * class.
 */
package com.dornemex.eas.tm.im.common;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractInvoiceReqEntryBaseInfo extends IMBillEntryBaseInfo implements Serializable 
{
    /**
     * Passes "id" as the key field name up through the protected constructor to
     * IMBillEntryBaseInfo.
     */
    public AbstractInvoiceReqEntryBaseInfo()
    {
        this("id");
    }
    protected AbstractInvoiceReqEntryBaseInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * The rate is stored as given, with no range or scale check here. Tax amounts are not
     * recomputed from it when it changes.
     */
    public java.math.BigDecimal getTaxRate()
    {
        return getBigDecimal("taxRate");
    }
    public void setTaxRate(java.math.BigDecimal item)
    {
        setBigDecimal("taxRate", item);
    }
    public java.math.BigDecimal getTax()
    {
        return getBigDecimal("tax");
    }
    public void setTax(java.math.BigDecimal item)
    {
        setBigDecimal("tax", item);
    }
    /**
     * Each Local key is independent of its base amount. Setting tax leaves taxLocal unchanged.
     */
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
    public String getTaxClassificationCode()
    {
        return getString("taxClassificationCode");
    }
    public void setTaxClassificationCode(String item)
    {
        setString("taxClassificationCode", item);
    }
    /**
     * The source links are bare strings, so nothing here resolves them or checks that the entry id
     * belongs to the bill id.
     */
    public String getSourceBillId()
    {
        return getString("sourceBillId");
    }
    public void setSourceBillId(String item)
    {
        setString("sourceBillId", item);
    }
    public String getSourceBillEntryId()
    {
        return getString("sourceBillEntryId");
    }
    public void setSourceBillEntryId(String item)
    {
        setString("sourceBillEntryId", item);
    }
    /**
     * The five core-bill fields are set one by one. Changing coreBillId does not clear the number,
     * entry id or sequence stored for the previous bill.
     */
    public String getCoreBillType()
    {
        return getString("coreBillType");
    }
    public void setCoreBillType(String item)
    {
        setString("coreBillType", item);
    }
    public String getCoreBillId()
    {
        return getString("coreBillId");
    }
    public void setCoreBillId(String item)
    {
        setString("coreBillId", item);
    }
    public String getCoreBillEntryId()
    {
        return getString("coreBillEntryId");
    }
    public void setCoreBillEntryId(String item)
    {
        setString("coreBillEntryId", item);
    }
    public String getCoreBillNumber()
    {
        return getString("coreBillNumber");
    }
    public void setCoreBillNumber(String item)
    {
        setString("coreBillNumber", item);
    }
    /**
     * The sequence is a primitive int, so "no sequence" cannot be stored through this setter.
     */
    public int getCoreBillEntrySeq()
    {
        return getInt("coreBillEntrySeq");
    }
    public void setCoreBillEntrySeq(int item)
    {
        setInt("coreBillEntrySeq", item);
    }
    /**
     * Constant type code for entries, wrapped in a new object on each call.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("53DD2D5C");
    }
}
