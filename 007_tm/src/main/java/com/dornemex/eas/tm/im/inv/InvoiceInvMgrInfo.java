/*
 * Concrete InvoiceInvMgr value class built on AbstractInvoiceInvMgrInfo. It adds a selector that
 * reaches into taxPlate and taxPlate.pwyData, reports "CU" as its biz-org property name, and uses
 * the record number as its log text.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;

import java.io.Serializable;

public class InvoiceInvMgrInfo extends AbstractInvoiceInvMgrInfo implements Serializable 
{
    public InvoiceInvMgrInfo()
    {
        super();
    }
    protected InvoiceInvMgrInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Returns a new collection on every call, so callers can add items to it without affecting
     * other callers.
     */
    public static SelectorItemCollection getPlateInfoSelector() 
    {
        com.dornemex.bos.metadata.entity.SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("taxPlate.*"));
        sic.add(new SelectorItemInfo("taxPlate.pwyData.*"));
        return sic;
    }
    
    public String getBizOrgPropertyName()
    {
    	return "CU";
    }
    
    public String getLogInfo()
    {
        // Throws NullPointerException if getNumber() returns null.
        return getNumber().toString();
    }
}
