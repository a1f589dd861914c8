/*
 * Empty abstract subclass of TaxDraftEditUIHandler; it declares no members.
 */
package com.dornemex.eas.tm.td.taxes.at.app;

public abstract class AbstractAtDraftItemTaxDraftEditUIHandler extends com.dornemex.eas.tm.td.app.TaxDraftEditUIHandler
{

}
