/*
 * Holds the fields of an invoice book record as a keyed property bag, reading and writing each
 * value through the typed get and put helpers inherited from BillBaseInfo. The constructor seeds
 * the entry collection, and getEntries returns that stored collection, since the class has no
 * setter for it. Enum-typed properties are kept as their raw string or int value and rebuilt on
 * each read. The counters and safety-stock amounts are stored exactly as set, with no derivation
 * or cross-check here.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;

import java.io.Serializable;

public class AbstractInvoiceBookInfo extends com.dornemex.eas.framework.BillBaseInfo implements Serializable 
{
    public AbstractInvoiceBookInfo()
    {
        // Delegates with "id" as the primary key field name handed on to the base class.
        this("id");
    }
    protected AbstractInvoiceBookInfo(String pkField)
    {
        super(pkField);
        // Because the collection is seeded here, getEntries returns a collection on a fresh
        // object; callers add rows to it rather than replacing it, as no setter exists for this
        // key.
        put("entries", new com.dornemex.eas.tm.im.InvoiceBookEntryCollection());
    }
    public PayInvoiceTypeEnum getInvoiceType()
    {
        // Converts the stored string back through getEnum; the stored text is whatever getValue
        // gave when the enum was set.
        return PayInvoiceTypeEnum.getEnum(getString("invoiceType"));
    }
    public void setInvoiceType(PayInvoiceTypeEnum item)
    {
		// A null argument is ignored, so the earlier value survives: after setInvoiceType(x) then
		// setInvoiceType(null), getInvoiceType still yields x.
		if (item != null) {
        setString("invoiceType", item.getValue());
		}
    }
    public String getTypeCode()
    {
        return getString("typeCode");
    }
    public void setTypeCode(String item)
    {
        setString("typeCode", item);
    }
    public String getTypeName()
    {
        return getString("typeName");
    }
    public void setTypeName(String item)
    {
        setString("typeName", item);
    }
    public String getVolumeNum()
    {
        return getString("volumeNum");
    }
    public void setVolumeNum(String item)
    {
        setString("volumeNum", item);
    }
    public String getStartNumber()
    {
        return getString("startNumber");
    }
    public void setStartNumber(String item)
    {
        setString("startNumber", item);
    }
    public String getEndNumber()
    {
        return getString("endNumber");
    }
    public void setEndNumber(String item)
    {
        setString("endNumber", item);
    }
    public int getTotalCount()
    {
        // totalCount, usedCount, usableCount, invalidCount and backCount are separate stored ints;
        // nothing in this class keeps them in step, so callers update each one themselves.
        return getInt("totalCount");
    }
    public void setTotalCount(int item)
    {
        setInt("totalCount", item);
    }
    public int getUsedCount()
    {
        return getInt("usedCount");
    }
    public void setUsedCount(int item)
    {
        setInt("usedCount", item);
    }
    public int getUsableCount()
    {
        return getInt("usableCount");
    }
    public void setUsableCount(int item)
    {
        setInt("usableCount", item);
    }
    public java.util.Date getReceiptDate()
    {
        return getDate("receiptDate");
    }
    public void setReceiptDate(java.util.Date item)
    {
        setDate("receiptDate", item);
    }
    public com.dornemex.eas.base.permission.UserInfo getReceiptPerson()
    {
        // Casts whatever object is stored under the key, so a value of another type put there
        // through the generic put fails here with a ClassCastException.
        return (com.dornemex.eas.base.permission.UserInfo)get("receiptPerson");
    }
    public void setReceiptPerson(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("receiptPerson", item);
    }
    public java.math.BigDecimal getInvoiceQuota()
    {
        return getBigDecimal("invoiceQuota");
    }
    public void setInvoiceQuota(java.math.BigDecimal item)
    {
        setBigDecimal("invoiceQuota", item);
    }
    public String getInvoiceLine()
    {
        return getString("invoiceLine");
    }
    public void setInvoiceLine(String item)
    {
        setString("invoiceLine", item);
    }
    public InvoiceStatusEnum getStatus()
    {
        // Status is kept as the enum's int value, unlike invoiceType, which is kept as a string.
        return InvoiceStatusEnum.getEnum(getInt("status"));
    }
    public void setStatus(InvoiceStatusEnum item)
    {
		// As with invoiceType, a null argument leaves the stored status unchanged.
		if (item != null) {
        setInt("status", item.getValue());
		}
    }
    public int getInvalidCount()
    {
        return getInt("invalidCount");
    }
    public void setInvalidCount(int item)
    {
        setInt("invalidCount", item);
    }
    public int getBackCount()
    {
        return getInt("backCount");
    }
    public void setBackCount(int item)
    {
        setInt("backCount", item);
    }
    public com.dornemex.eas.tm.im.InvoiceBookEntryCollection getEntries()
    {
        return (com.dornemex.eas.tm.im.InvoiceBookEntryCollection)get("entries");
    }
    public String getTaxMacNumber()
    {
        return getString("taxMacNumber");
    }
    public void setTaxMacNumber(String item)
    {
        setString("taxMacNumber", item);
    }
    public boolean isIsMainTaxMac()
    {
        return getBoolean("isMainTaxMac");
    }
    public void setIsMainTaxMac(boolean item)
    {
        setBoolean("isMainTaxMac", item);
    }
    public java.math.BigDecimal getOneSafetyStock()
    {
        return getBigDecimal("oneSafetyStock");
    }
    public void setOneSafetyStock(java.math.BigDecimal item)
    {
        setBigDecimal("oneSafetyStock", item);
    }
    public java.math.BigDecimal getAllSafetyStock()
    {
        return getBigDecimal("allSafetyStock");
    }
    public void setAllSafetyStock(java.math.BigDecimal item)
    {
        setBigDecimal("allSafetyStock", item);
    }
@SuppressWarnings("unchecked")
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from a fixed type id on each call, which identifies this
        // record type to the framework.
        return new BOSObjectType("4C0D15EF");
    }
}
