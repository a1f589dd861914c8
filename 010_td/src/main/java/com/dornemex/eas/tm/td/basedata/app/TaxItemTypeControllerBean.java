package com.dornemex.eas.tm.td.basedata.app;

/**
 * Server side of TaxItemType: the generic create, read, update and delete of its base.
 */
public class TaxItemTypeControllerBean extends AbstractTaxItemTypeControllerBean
{
}
