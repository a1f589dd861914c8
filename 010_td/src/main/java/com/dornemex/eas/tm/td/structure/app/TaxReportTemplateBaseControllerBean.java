/*
 * Server bean for tax report template base records that adds only a logger and inherits every
 * operation from its abstract parent.
 */
package com.dornemex.eas.tm.td.structure.app;

import org.apache.log4j.Logger;

public class TaxReportTemplateBaseControllerBean extends AbstractTaxReportTemplateBaseControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.td.structure.app.TaxReportTemplateBaseControllerBean");
    
}
