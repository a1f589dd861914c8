/*
 * Server-side controller for per-company report entries; it adds only a named log4j logger to the
 * inherited behaviour.
 */
package com.dornemex.eas.sem.mp.app;

import org.apache.log4j.Logger;

public class KPIAnalysisReportOfCompanyControllerBean extends AbstractKPIAnalysisReportOfCompanyControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.sem.mp.app.KPIAnalysisReportOfCompanyControllerBean");
}
