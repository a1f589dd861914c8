package com.dornemex.eas.tm.td.rpt.app;

/**
 * Server side of TaxDimSettings: the generic create, read, update and delete of its base.
 */
public class TaxDimSettingsControllerBean extends AbstractTaxDimSettingsControllerBean
{
}
