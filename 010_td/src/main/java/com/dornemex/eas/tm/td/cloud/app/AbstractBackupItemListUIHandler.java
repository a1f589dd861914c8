/*
 * Abstract list-UI handler with no members beyond those of ListUIHandler.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.eas.framework.app.ListUIHandler;

public abstract class AbstractBackupItemListUIHandler extends ListUIHandler
{
}
