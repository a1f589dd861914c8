/*
 * Holds one line of an invoice book: its invoice number, status, draw and invalidation dates with
 * the users involved, a reason, and a link back to the owning book. All of these are kept as keyed
 * entries in the store inherited from BillEntryBaseInfo. Unlike the income invoice enums, the
 * status here is stored as an int value. The constructors pass "id" as the primary-key field and
 * add nothing else.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractInvoiceBookEntryInfo extends com.dornemex.eas.framework.BillEntryBaseInfo implements Serializable 
{
    public AbstractInvoiceBookEntryInfo()
    {
        this("id");
    }
    protected AbstractInvoiceBookEntryInfo(String pkField)
    {
        super(pkField);
    }
    public String getInvoiceNumber()
    {
        return getString("invoiceNumber");
    }
    public void setInvoiceNumber(String item)
    {
        setString("invoiceNumber", item);
    }
    public com.dornemex.eas.tm.im.InvoiceBookEntryStatusEnum getStatus()
    {
        // Read with getInt and mapped back by getEnum, so the stored form is the enum's integer
        // value rather than a string.
        return com.dornemex.eas.tm.im.InvoiceBookEntryStatusEnum.getEnum(getInt("status"));
    }
    public void setStatus(com.dornemex.eas.tm.im.InvoiceBookEntryStatusEnum item)
    {
		// A null status is ignored, leaving the earlier value in place.
		if (item != null) {
        setInt("status", item.getValue());
		}
    }
    public java.util.Date getDrawDate()
    {
        return getDate("drawDate");
    }
    public void setDrawDate(java.util.Date item)
    {
        setDate("drawDate", item);
    }
    public com.dornemex.eas.base.permission.UserInfo getDrawer()
    {
        // The drawer is a whole UserInfo object, unlike the income invoice, where the drawer is
        // plain text.
        return (com.dornemex.eas.base.permission.UserInfo)get("drawer");
    }
    public void setDrawer(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("drawer", item);
    }
    public java.util.Date getInvalidDate()
    {
        return getDate("invalidDate");
    }
    public void setInvalidDate(java.util.Date item)
    {
        setDate("invalidDate", item);
    }
    public com.dornemex.eas.base.permission.UserInfo getInvalidPerson()
    {
        return (com.dornemex.eas.base.permission.UserInfo)get("invalidPerson");
    }
    public void setInvalidPerson(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("invalidPerson", item);
    }
    public String getReason()
    {
        return getString("reason");
    }
    public void setReason(String item)
    {
        setString("reason", item);
    }
    public com.dornemex.eas.tm.im.InvoiceBookInfo getInvoiceBook()
    {
        // The line refers back to its book as a stored InvoiceBookInfo; the cast on read fails if
        // another type was put under this key.
        return (com.dornemex.eas.tm.im.InvoiceBookInfo)get("invoiceBook");
    }
    public void setInvoiceBook(com.dornemex.eas.tm.im.InvoiceBookInfo item)
    {
        put("invoiceBook", item);
    }
    @Override
    public BOSObjectType getBOSType()
    {
        // A new type object is built from the same fixed string on every call.
        return new BOSObjectType("A5AE5FC3");
    }
}
