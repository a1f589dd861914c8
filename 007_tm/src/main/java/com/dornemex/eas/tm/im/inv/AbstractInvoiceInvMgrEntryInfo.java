/*
 * Holds one entry row of an invoice inventory ledger as a keyed property bag. Each getter and
 * setter reads or writes a named slot through the base class's get, put and typed accessors, and
 * getParent links the row back to its InvoiceInvMgrInfo header. Enum-typed fields are kept as
 * their value strings and turned back into enum objects on read. Quantities and number ranges are
 * stored side by side with no arithmetic between them, so callers must keep them consistent.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractInvoiceInvMgrEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractInvoiceInvMgrEntryInfo()
    {
        // Delegates with "id" as the primary-key field name, so both constructors end up keyed the
        // same way.
        this("id");
    }
    protected AbstractInvoiceInvMgrEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 发票分录 's 单据头 property 
     */
    public com.dornemex.eas.tm.im.inv.InvoiceInvMgrInfo getParent()
    {
        return (com.dornemex.eas.tm.im.inv.InvoiceInvMgrInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.im.inv.InvoiceInvMgrInfo item)
    {
        // Only stores the reference; it does not add this row to the header's entry collection, so
        // the caller must keep both sides in step.
        put("parent", item);
    }
    /**
     * Object: 发票分录 's 发票类型 property 
     */
    public com.dornemex.eas.tm.im.inv.OutputInvoiceType getInvoiceType()
    {
        return com.dornemex.eas.tm.im.inv.OutputInvoiceType.getEnum(getString("invoiceType"));
    }
    public void setInvoiceType(com.dornemex.eas.tm.im.inv.OutputInvoiceType item)
    {
		// A null argument is ignored rather than clearing the field, so once an invoice type is
		// set, this setter cannot reset it to empty.
		if (item != null) {
        setString("invoiceType", item.getValue());
		}
    }
    /**
     * Object:发票分录's 发票数量property 
     */
    public int getQuantity()
    {
        return getInt("quantity");
    }
    public void setQuantity(int item)
    {
        setInt("quantity", item);
    }
    /**
     * Object:发票分录's 发票代码property 
     */
    public String getInvoiceCode()
    {
        return getString("invoiceCode");
    }
    public void setInvoiceCode(String item)
    {
        setString("invoiceCode", item);
    }
    /**
     * Object:发票分录's 起始号码property 
     */
    public String getFirstNumber()
    {
        // Invoice numbers are kept as strings, so a value such as "00001234" keeps its leading
        // zeros; comparing two numbers here is textual unless the caller parses them.
        return getString("firstNumber");
    }
    public void setFirstNumber(String item)
    {
        setString("firstNumber", item);
    }
    /**
     * Object:发票分录's 结束号码property 
     */
    public String getLastNumber()
    {
        return getString("lastNumber");
    }
    public void setLastNumber(String item)
    {
        setString("lastNumber", item);
    }
    /**
     * Object:发票分录's 下一个号码property 
     */
    public String getNextNumber()
    {
        return getString("nextNumber");
    }
    public void setNextNumber(String item)
    {
        setString("nextNumber", item);
    }
    /**
     * Object:发票分录's 剩余数量property 
     */
    public int getRemainderQty()
    {
        return getInt("remainderQty");
    }
    public void setRemainderQty(int item)
    {
        setInt("remainderQty", item);
    }
    /**
     * Object:发票分录's 已用数量property 
     */
    public int getUsedQty()
    {
        return getInt("usedQty");
    }
    public void setUsedQty(int item)
    {
        setInt("usedQty", item);
    }
    /**
     * Object:发票分录's 领购人property 
     */
    public String getPurchasePerson()
    {
        return getString("purchasePerson");
    }
    public void setPurchasePerson(String item)
    {
        setString("purchasePerson", item);
    }
    /**
     * Object:发票分录's 领购日期property 
     */
    public java.util.Date getPurchaseDate()
    {
        return getDate("purchaseDate");
    }
    public void setPurchaseDate(java.util.Date item)
    {
        setDate("purchaseDate", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("6F648422");
    }
}
