/*
 * Serializable subclass of AbstractInvoiceInvMgrInfo that adds constructors, a static
 * field-selector builder, a fixed "CU" from getBizOrgPropertyName and a log string taken from the
 * record number.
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
     * 查询发票管理及其税盘信息所用的字段选择器
     */
    public static SelectorItemCollection getPlateInfoSelector(){
    	// Each call builds a new collection, so one caller can add entries to it without affecting
    	// any other caller.
    	SelectorItemCollection sic = new SelectorItemCollection();
    	sic.add(new SelectorItemInfo("*"));
    	sic.add(new SelectorItemInfo("taxPlate.*"));
    	// This nested path runs through the taxPlate relation that the previous entry already
    	// selects.
    	sic.add(new SelectorItemInfo("taxPlate.pwyData.*"));
    	return sic;
    }
	public String getBizOrgPropertyName() {
		return "CU";
	}
    public String getLogInfo() {
    	// A null number makes this throw NullPointerException.
    	return getNumber().toString();
    }
}
