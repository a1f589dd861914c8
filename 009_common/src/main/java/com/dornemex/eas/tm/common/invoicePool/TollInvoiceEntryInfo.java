/*
 * Toll invoice entry value object built on AbstractTollInvoiceEntryInfo, adding a setter for the
 * preferential policy.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class TollInvoiceEntryInfo extends AbstractTollInvoiceEntryInfo implements Serializable 
{
    public TollInvoiceEntryInfo()
    {
        super();
    }
    protected TollInvoiceEntryInfo(String pkField)
    {
        super(pkField);
    }
    
	/**
	 * A null policy stores the marker string "ISNULL" instead of clearing the field.
	 */
	public void setPreferentialPolicy(PreferentialPoliciesEnum item) {
		if(item!=null){
			setString("preferentialPolicy", item.getValue());
		}else{
			setString("preferentialPolicy", "ISNULL");
		}
	}
}
