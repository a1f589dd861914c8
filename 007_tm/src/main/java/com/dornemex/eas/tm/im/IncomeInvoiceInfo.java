/*
 * Income-invoice value object built on AbstractIncomeInvoiceInfo. It adds three things: a derived
 * ID for the current counterparty, the business-organisation property name, the selector fields
 * used for authorization checks, and a setter that stores the invoice type as its string value.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;

import java.io.Serializable;

public class IncomeInvoiceInfo extends AbstractIncomeInvoiceInfo implements Serializable 
{
    public IncomeInvoiceInfo()
    {
        super();
    }
    protected IncomeInvoiceInfo(String pkField)
    {
        super(pkField);
    }
    
 // 当前往来主体id
    public String getCurrentAccount()
    {
    	// The current account type must be set, since getValue is called on it without a null
    	// check. Value "1" picks the customer, "2" the supplier, and any other value the company.
    	// The chosen reference's ID is returned as text, or the literal string "null" when that
    	// reference is empty. For example, type "2" with no supplier set returns "null", not a
    	// Java null.
    	CurrentAccountType currAcctType=this.getCurrentAccountType();
    	
    	if("1".equals(currAcctType.getValue()))//客户类型
    	{
    		return this.getCurrAcctCustomer()==null?"null":this.getCurrAcctCustomer().getId().toString();
    	}
    	else if("2".equals(currAcctType.getValue()))//供应商类型
    	{
    		return this.getCurrAcctSupplier()==null?"null":this.getCurrAcctSupplier().getId().toString();
    	}

    	return this.getCurrAcctCompany()==null?"null":this.getCurrAcctCompany().getId().toString();	
    	
    }
    /**
     * Names "company" as the organisation property, the same field that getAuthSelectors lists.
     */
    public String getBizOrgPropertyName() {
   	 return "company";
   }
    public static SelectorItemCollection getAuthSelectors() {
    	// A fresh collection is built on every call, so a caller can add to it without affecting
    	// later calls.
    	SelectorItemCollection sic = new SelectorItemCollection();
    	sic.add(new SelectorItemInfo("invoiceCode"));
    	sic.add(new SelectorItemInfo("invoiceNumber"));
    	sic.add(new SelectorItemInfo("invoiceType"));
    	sic.add(new SelectorItemInfo("amount"));
    	sic.add(new SelectorItemInfo("tax"));
    	sic.add(new SelectorItemInfo("bizDate"));
    	sic.add(new SelectorItemInfo("company"));
    	sic.add(new SelectorItemInfo("company.name"));
    	sic.add(new SelectorItemInfo("company.accountPeriodType.id"));
    	
    	return sic;
    }
    
    /**
     * A null item removes the value by putting null. Otherwise only the item's string value is
     * stored, not the enum object itself.
     */
    public void setTmInvoiceType(TMInvoiceType item)
    {
        if (item == null) {
            this.put("tmInvoiceType", null);
        } else {
        	this.setString("tmInvoiceType", item.getValue());
        }
    }
}
