/*
 * Abstract subclass of TaxDraftListUIHandler that adds no members at all.
 */
package com.dornemex.eas.tm.td.taxes.at.app;

public abstract class AbstractAtTaxDeclareTaxDraftListUIHandler extends com.dornemex.eas.tm.td.app.TaxDraftListUIHandler
{

}
