package com.dornemex.eas.tm.td.basedata.app;

/**
 * Server side of TaxOfficeBase: the generic create, read, update and delete of its base.
 */
public class TaxOfficeBaseControllerBean extends AbstractTaxOfficeBaseControllerBean
{
}
