/*
 * Server-side bean for sub-table records that only adds a logger and inherits every operation from
 * AbstractExportSolutionSubTabControllerBean.
 */
package com.dornemex.eas.tm.td.solutionmgr.app;

import org.apache.log4j.Logger;

public class ExportSolutionSubTabControllerBean extends AbstractExportSolutionSubTabControllerBean
{

	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.solutionmgr.app.ExportSolutionSubTabControllerBean"); 

}
