/*
 * Holds the header of an invoice inventory ledger and the collection of its entry rows, all kept
 * in the base class's keyed storage. References such as the tax plate are stored as whole objects,
 * enum fields as their value strings decoded again on read, and plain fields through typed
 * accessors. Rows are added by changing the collection that getEntry returns, since there is no
 * setter for it.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractInvoiceInvMgrInfo extends com.dornemex.eas.framework.CoreBillBaseInfo implements Serializable 
{
    public AbstractInvoiceInvMgrInfo()
    {
        this("id");
    }
    protected AbstractInvoiceInvMgrInfo(String pkField)
    {
        super(pkField);
        // Creating the collection up front means getEntry returns an empty collection rather than
        // null on a fresh object; no setter here replaces it, so callers add rows to this
        // instance.
        put("entry", new com.dornemex.eas.tm.im.inv.InvoiceInvMgrEntryCollection());
    }
    /**
     * Object: 发票库存台帐 's 税控盘 property 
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
     * Object:发票库存台帐's 企业名称property 
     */
    public String getEnterpriseName()
    {
        return getString("enterpriseName");
    }
    public void setEnterpriseName(String item)
    {
        setString("enterpriseName", item);
    }
    /**
     * Object:发票库存台帐's 纳税人识别号property 
     */
    public String getTaxNumber()
    {
        return getString("taxNumber");
    }
    public void setTaxNumber(String item)
    {
        setString("taxNumber", item);
    }
    /**
     * Object: 发票库存台帐 's 发票联次 property 
     */
    public com.dornemex.eas.tm.im.inv.TaxCopyStatus getTaxCopy()
    {
        return com.dornemex.eas.tm.im.inv.TaxCopyStatus.getEnum(getString("taxCopy"));
    }
    public void setTaxCopy(com.dornemex.eas.tm.im.inv.TaxCopyStatus item)
    {
		// Null is skipped, so the stored copy value survives a setTaxCopy(null) call.
		if (item != null) {
        setString("taxCopy", item.getValue());
		}
    }
    /**
     * Object: 发票库存台帐 's 发票状态 property 
     */
    public com.dornemex.eas.tm.im.inv.InvoiceInvMgrStatus getStatus()
    {
        return com.dornemex.eas.tm.im.inv.InvoiceInvMgrStatus.getEnum(getString("status"));
    }
    public void setStatus(com.dornemex.eas.tm.im.inv.InvoiceInvMgrStatus item)
    {
		if (item != null) {
        setString("status", item.getValue());
		}
    }
    /**
     * Object:发票库存台帐's 是否预警property 
     */
    public boolean isIsAlarm()
    {
        // Read as a primitive boolean; it is set explicitly through setIsAlarm rather than
        // computed from the entries' remaining quantities.
        return getBoolean("isAlarm");
    }
    public void setIsAlarm(boolean item)
    {
        setBoolean("isAlarm", item);
    }
    /**
     * Object: 发票库存台帐 's 发票分录 property 
     */
    public com.dornemex.eas.tm.im.inv.InvoiceInvMgrEntryCollection getEntry()
    {
        return (com.dornemex.eas.tm.im.inv.InvoiceInvMgrEntryCollection)get("entry");
    }
    /**
     * Object:发票库存台帐's 备注property 
     */
    public String getRemark()
    {
        return getString("remark");
    }
    public void setRemark(String item)
    {
        setString("remark", item);
    }
    /**
     * Object:发票库存台帐's 名称property 
     */
    public String getName()
    {
        return getString("name");
    }
    public void setName(String item)
    {
        setString("name", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("1FDB7230");
    }
}
