/*
 * Serializable value object for a tax separation record; it tells the framework that its business
 * organization lives in the company property.
 */
package com.dornemex.eas.tm.im;

import java.io.Serializable;

public class TaxSeparationInfo extends AbstractTaxSeparationInfo implements Serializable 
{
	
	public TaxSeparationInfo()
    {
        super();
    }
    protected TaxSeparationInfo(String pkField)
    {
        super(pkField);
    }
    
    public String getBizOrgPropertyName()
    {
    	return "company";
    }
}
