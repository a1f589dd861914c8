/*
 * Abstract TaxDraftListUIHandler subclass that adds nothing beyond an empty constructor.
 */
package com.dornemex.eas.tm.td.app;

public abstract class AbstractDraftItemVatTaxDraftListUIHandler extends TaxDraftListUIHandler
{
    public AbstractDraftItemVatTaxDraftListUIHandler() {
    	
	}
}
