/*
 * Server-side controller bean for property backup entries that adds only a logger.
 */
package com.dornemex.eas.tm.td.cloud.app;

import org.apache.log4j.Logger;

public class PropertyBackupDataEntryControllerBean extends AbstractPropertyBackupDataEntryControllerBean
{

    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.PropertyBackupDataEntryControllerBean");

}
