/*
 * Server-side controller for per-KPI report entries, adding only a named log4j logger to the
 * inherited behaviour.
 */
package com.dornemex.eas.sem.mp.app;

import org.apache.log4j.Logger;

public class KPIAnalysisReportOfKPIControllerBean extends AbstractKPIAnalysisReportOfKPIControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.sem.mp.app.KPIAnalysisReportOfKPIControllerBean");
}
