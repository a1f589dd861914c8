/*
 * Abstract ListUIHandler subclass with only a no-argument constructor; all behaviour is inherited.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.ListUIHandler;

public abstract class AbstractKPIReportConfigListUIHandler extends ListUIHandler
{
    public AbstractKPIReportConfigListUIHandler()
    {
    }
}
