/*
 * Abstract TaxDraftEditUIHandler subclass that adds nothing beyond an empty constructor.
 */
package com.dornemex.eas.tm.td.app;

public abstract class AbstractAccountVatTaxDraftEditUIHandler extends TaxDraftEditUIHandler
{
    public AbstractAccountVatTaxDraftEditUIHandler() {
    	
	}
}
