/*
 * Empty query-result handler base; all behaviour comes from ListUIHandler.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.ListUIHandler;

public abstract class AbstractKPIQueryResultUIHandler extends ListUIHandler
{
    public AbstractKPIQueryResultUIHandler()
    {
        super();
    }
}
