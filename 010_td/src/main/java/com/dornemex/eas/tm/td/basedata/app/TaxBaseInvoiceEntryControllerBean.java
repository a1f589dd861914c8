package com.dornemex.eas.tm.td.basedata.app;

/**
 * Server side of TaxBaseInvoiceEntry: the generic create, read, update and delete of its base.
 */
public class TaxBaseInvoiceEntryControllerBean extends AbstractTaxBaseInvoiceEntryControllerBean
{
}
