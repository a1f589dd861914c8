/*
 * Abstract TaxDraftRptUIHandler subclass with only an empty constructor.
 */
package com.dornemex.eas.tm.td.app;

public abstract class AbstractTaxDeclareVatTaxDraftRptUIHandler extends TaxDraftRptUIHandler
{
    public AbstractTaxDeclareVatTaxDraftRptUIHandler() {
    	
	}
}
