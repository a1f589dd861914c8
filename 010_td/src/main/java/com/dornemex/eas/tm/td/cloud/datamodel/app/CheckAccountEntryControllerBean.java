/*
 * Server bean for check-account entries that takes all its behavior from its generated superclass
 * and only declares a logger.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import org.apache.log4j.Logger;

public class CheckAccountEntryControllerBean extends AbstractCheckAccountEntryControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.td.cloud.datamodel.app.CheckAccountEntryControllerBean");
}
