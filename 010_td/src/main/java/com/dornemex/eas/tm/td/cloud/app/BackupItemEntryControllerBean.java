/*
 * Server bean for BackupItemEntry that adds only a logger to its inherited base.
 */
package com.dornemex.eas.tm.td.cloud.app;

import org.apache.log4j.Logger;

public class BackupItemEntryControllerBean extends AbstractBackupItemEntryControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.BackupItemEntryControllerBean");
}
