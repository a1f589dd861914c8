/*
 * Abstract TaxDraftListUIHandler subclass with only an empty constructor.
 */
package com.dornemex.eas.tm.td.app;

public abstract class AbstractTaxDeclareVatTaxDraftListUIHandler extends TaxDraftListUIHandler
{
    public AbstractTaxDeclareVatTaxDraftListUIHandler() {
    	
	}
}
