package com.dornemex.eas.tm.td.rpt.app;

/**
 * Server side of TaxDimSettingsMember: the generic create, read, update and delete of its base.
 */
public class TaxDimSettingsMemberControllerBean extends AbstractTaxDimSettingsMemberControllerBean
{
}
