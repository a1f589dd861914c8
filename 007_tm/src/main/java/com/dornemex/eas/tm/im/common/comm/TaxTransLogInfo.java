/*
 * Serializable value object over AbstractTaxTransLogInfo that also supplies a ready-made selector
 * for loading it.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;

import java.io.Serializable;

public class TaxTransLogInfo extends AbstractTaxTransLogInfo implements Serializable 
{
    public TaxTransLogInfo()
    {
        super();
    }
    protected TaxTransLogInfo(String pkField)
    {
        super(pkField);
    }
    
	/**
	 * Returns a new collection holding the single wildcard item "*", so each caller gets its own
	 * selector to modify.
	 */
	public static SelectorItemCollection getSelector()
	{
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        return sic;
	}
}
