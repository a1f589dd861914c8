/*
 * Abstract data-source list handler that adds only a constructor to ListUIHandler.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.eas.framework.app.ListUIHandler;

public abstract class AbstractDataSourceListUIHandler extends ListUIHandler
{
    public AbstractDataSourceListUIHandler()
    {
        super();
    }
}
