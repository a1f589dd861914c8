package com.dornemex.eas.tm.td.basedata.app;

/**
 * Server side of TaxBasePartnerEntry: the generic create, read, update and delete of its base.
 */
public class TaxBasePartnerEntryControllerBean extends AbstractTaxBasePartnerEntryControllerBean
{
}
