package com.dornemex.eas.tm.td.app;

/**
 * Server side of TaxOtherConfirmBill: the generic create, read, update and delete of its base.
 */
public class TaxOtherConfirmBillControllerBean extends AbstractTaxOtherConfirmBillControllerBean
{
}
