package com.dornemex.eas.tm.td.rpt.app;

/**
 * Server side of TaxAnalysisTheme: the generic create, read, update and delete of its base.
 */
public class TaxAnalysisThemeControllerBean extends AbstractTaxAnalysisThemeControllerBean
{
}
