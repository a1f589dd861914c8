/*
 * Concrete condition controller adding nothing over its base class but a static logger under a
 * fixed category name.
 */
package com.dornemex.eas.tm.td.solutionmgr.app;

import org.apache.log4j.Logger;

public class ExportSolutionConditionControllerBean extends AbstractExportSolutionConditionControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.scm.framework.solutionmgr.app.ExportSolutionConditionControllerBean");
}
