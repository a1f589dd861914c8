/*
 * Abstract subclass of TaxDraftRptUIHandler that adds no members at all.
 */
package com.dornemex.eas.tm.td.taxes.at.app;

public abstract class AbstractAtTaxDeclareTaxDraftRptUIHandler extends com.dornemex.eas.tm.td.app.TaxDraftRptUIHandler
{

}
