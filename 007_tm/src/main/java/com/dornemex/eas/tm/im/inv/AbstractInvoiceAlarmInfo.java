/*
 * Holds an invoice alarm header as a keyed record that links a tax plate and an invoice stock
 * record by object reference and owns a collection of alarm entry rows. The status is stored as
 * the enum's string value and read back through the enum's lookup.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillBaseInfo;

import java.io.Serializable;

public class AbstractInvoiceAlarmInfo extends CoreBillBaseInfo implements Serializable 
{
    public AbstractInvoiceAlarmInfo()
    {
        this("id");
    }
    protected AbstractInvoiceAlarmInfo(String pkField)
    {
        super(pkField);
        // The class has no setter for entry, so this constructor is the only place here that
        // stores its collection, and getEntry only casts what sits under this key.
        put("entry", new com.dornemex.eas.tm.im.inv.InvoiceAlarmEntryCollection());
    }
    /**
     * 获取税盘
     */
    public com.dornemex.eas.tm.im.basedata.TaxPlateInfo getTaxPlate()
    {
        return (com.dornemex.eas.tm.im.basedata.TaxPlateInfo)get("taxPlate");
    }
    public void setTaxPlate(com.dornemex.eas.tm.im.basedata.TaxPlateInfo item)
    {
        put("taxPlate", item);
    }
    /**
     * 获取发票库存管理
     */
    public com.dornemex.eas.tm.im.inv.InvoiceInvMgrInfo getInvoiceInvMgr()
    {
        return (com.dornemex.eas.tm.im.inv.InvoiceInvMgrInfo)get("invoiceInvMgr");
    }
    public void setInvoiceInvMgr(com.dornemex.eas.tm.im.inv.InvoiceInvMgrInfo item)
    {
        put("invoiceInvMgr", item);
    }
    /**
     * 获取分录
     */
    public com.dornemex.eas.tm.im.inv.InvoiceAlarmEntryCollection getEntry()
    {
        return (com.dornemex.eas.tm.im.inv.InvoiceAlarmEntryCollection)get("entry");
    }
    /**
     * 获取状态
     */
    public com.dornemex.eas.tm.im.inv.InvoiceAlarmStatus getStatus()
    {
        return com.dornemex.eas.tm.im.inv.InvoiceAlarmStatus.getEnum(getString("status"));
    }
    /**
     * 设置状态
     */
    public void setStatus(com.dornemex.eas.tm.im.inv.InvoiceAlarmStatus item)
    {
		// A null status is skipped and leaves the earlier value in place.
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    /**
     * 获取boID
     */
    @Override
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("A5BE6F68");
    }
}
