/*
 * Empty abstract designer handler base adding nothing to TaxBaseTemplateDesignerUIHandler.
 */
package com.dornemex.eas.tm.td.structure.app;

public abstract class AbstractTaxReportTemplateDesignerUIHandler extends TaxBaseTemplateDesignerUIHandler
{
}
