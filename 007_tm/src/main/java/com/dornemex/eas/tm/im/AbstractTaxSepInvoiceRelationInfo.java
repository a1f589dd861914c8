/*
 * Links one tax-separation entry to one invoice entry and one invoice action record, and carries
 * the amount, quantity and availability flag for that link. It extends AbstractObjectValue
 * directly and declares its own id accessors over a BOSUuid stored under "id". The three linked
 * records are put as objects and cast back on read.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;
import java.math.BigDecimal;

public class AbstractTaxSepInvoiceRelationInfo extends com.dornemex.bos.dao.AbstractObjectValue implements Serializable 
{
    public AbstractTaxSepInvoiceRelationInfo()
    {
        // Names "id" as the primary key, which is the same key getId and setId use, so the two
        // must change together.
        this("id");
    }
    protected AbstractTaxSepInvoiceRelationInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 分税核销明细对应关系 's 主键 property 
     */
    public com.dornemex.bos.util.BOSUuid getId()
    {
        // Reads the BOSUuid stored under "id", the key the default constructor registers as the
        // primary-key field.
        return getBOSUuid("id");
    }
    public void setId(com.dornemex.bos.util.BOSUuid item)
    {
        setBOSUuid("id", item);
    }
    /**
     * Object:分税核销明细对应关系 's 金额 property 
     */
    public BigDecimal getAmount()
    {
        // Amount and quantity are separate BigDecimal entries. Nothing here derives one from the
        // other or checks them against the linked entries.
        return getBigDecimal("amount");
    }
    public void setAmount(BigDecimal item)
    {
        setBigDecimal("amount", item);
    }
    /**
     * Object:分税核销明细对应关系 's 数量 property 
     */
    public BigDecimal getQuantity()
    {
        return getBigDecimal("quantity");
    }
    public void setQuantity(BigDecimal item)
    {
        setBigDecimal("quantity", item);
    }
    /**
     * Object: 分税核销明细对应关系 's 是否有效 property 
     */
    public boolean isIsAvalilable()
    {
        return getBoolean("isAvalilable");
    }
    public void setIsAvalilable(boolean item)
    {
        setBoolean("isAvalilable", item);
    }
    /**
     * Object:分税核销明细对应关系 's 分税明细 property 
     */
    public com.dornemex.eas.tm.im.TaxSeparationEntryInfo getTaxSepEntry()
    {
        // The cast fails on read if a value that is not a TaxSeparationEntryInfo was stored under
        // "taxSepEntry".
        return (com.dornemex.eas.tm.im.TaxSeparationEntryInfo)get("taxSepEntry");
    }
    public void setTaxSepEntry(com.dornemex.eas.tm.im.TaxSeparationEntryInfo item)
    {
        put("taxSepEntry", item);
    }
    /**
     * Object: 分税核销明细对应关系 's 进销项明细 property 
     */
    public com.dornemex.eas.tm.im.MakeInvoiceEntryInfo getInvoiceEntry()
    {
        return (com.dornemex.eas.tm.im.MakeInvoiceEntryInfo)get("invoiceEntry");
    }
    public void setInvoiceEntry(com.dornemex.eas.tm.im.MakeInvoiceEntryInfo item)
    {
        put("invoiceEntry", item);
    }
    /**
     * Object: 分税核销明细对应关系 's 进销项的核销记录 property 
     */
    public com.dornemex.eas.tm.im.InvoiceActionInfo getAction()
    {
        // The action record is held as an object link alongside the two entry links. Setting any
        // one of them leaves the others unchanged.
        return (com.dornemex.eas.tm.im.InvoiceActionInfo)get("action");
    }
    public void setAction(com.dornemex.eas.tm.im.InvoiceActionInfo item)
    {
        put("action", item);
    }
    public BOSObjectType getBOSType()
    {
        // Returns a newly built BOSObjectType for a fixed string on each call.
        return new BOSObjectType("6C94EE0F");
    }
}
