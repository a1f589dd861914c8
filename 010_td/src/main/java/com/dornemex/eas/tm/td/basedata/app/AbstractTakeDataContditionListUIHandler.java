/*
 * Abstract TakeDataContdition list handler that adds only a constructor to ListUIHandler.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.eas.framework.app.ListUIHandler;

public abstract class AbstractTakeDataContditionListUIHandler extends ListUIHandler
{
    public AbstractTakeDataContditionListUIHandler()
    {
        super();
    }
}
