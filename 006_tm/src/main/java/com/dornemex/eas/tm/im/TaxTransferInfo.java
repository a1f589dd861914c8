/*
 * Adds to the generated tax-separation value object only the name of the property that holds its
 * business organisation.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class TaxTransferInfo extends AbstractTaxTransferInfo implements Serializable
{
    public TaxTransferInfo()
    {
        super();
    }
    protected TaxTransferInfo(String pkField)
    {
        super(pkField);
    }
    
	/**
	 * Returns the fixed property name "company" as the business-org property, the same value the
	 * other value objects here return.
	 */
	public String getBizOrgPropertyName() {
		return "company";
	}
}
