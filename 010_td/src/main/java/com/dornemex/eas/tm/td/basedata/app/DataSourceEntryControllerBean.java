/*
 * Adds nothing to its generated base controller beyond a log4j logger named after this class.
 */
package com.dornemex.eas.tm.td.basedata.app;

import org.apache.log4j.Logger;

public class DataSourceEntryControllerBean extends AbstractDataSourceEntryControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.basedata.app.DataSourceEntryControllerBean");
}
