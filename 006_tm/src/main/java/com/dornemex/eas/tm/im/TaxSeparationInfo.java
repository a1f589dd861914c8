/*
 * Defines two int-coded processing states on top of IntEnum: untreated (0) and treated (1). The
 * constructor is private and is called only from the static block, so these two are the only
 * instances. The lookup and listing methods hand this class to IntEnum's helpers.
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
    
	/**
	 * Returns the fixed property name "company", the same value the other value objects here
	 * return.
	 */
	public String getBizOrgPropertyName() {
		return "company";
	}
}
