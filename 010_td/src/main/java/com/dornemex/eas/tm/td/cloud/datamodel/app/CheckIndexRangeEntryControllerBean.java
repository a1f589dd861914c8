/*
 * Inherits all CheckIndexRangeEntry server operations from
 * AbstractCheckIndexRangeEntryControllerBean, overriding none; it only declares a log4j logger.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import org.apache.log4j.Logger;

public class CheckIndexRangeEntryControllerBean extends AbstractCheckIndexRangeEntryControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.cloud.datamodel.app.CheckIndexRangeEntryControllerBean");
}
