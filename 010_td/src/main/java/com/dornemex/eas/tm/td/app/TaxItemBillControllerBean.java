package com.dornemex.eas.tm.td.app;

/**
 * Server side of TaxItemBill: the generic create, read, update and delete of its base.
 */
public class TaxItemBillControllerBean extends AbstractTaxItemBillControllerBean
{
}
