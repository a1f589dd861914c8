package com.dornemex.eas.tm.td.basedata.app;

/**
 * Server side of TaxBasePersonEntry: the generic create, read, update and delete of its base.
 */
public class TaxBasePersonEntryControllerBean extends AbstractTaxBasePersonEntryControllerBean
{
}
