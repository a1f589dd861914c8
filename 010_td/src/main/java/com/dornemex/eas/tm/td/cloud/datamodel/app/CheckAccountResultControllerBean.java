/*
 * Server bean for check-account results that takes all its behavior from its generated superclass
 * and only declares a logger.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import org.apache.log4j.Logger;

public class CheckAccountResultControllerBean extends AbstractCheckAccountResultControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.td.cloud.datamodel.app.CheckAccountResultControllerBean");
}
