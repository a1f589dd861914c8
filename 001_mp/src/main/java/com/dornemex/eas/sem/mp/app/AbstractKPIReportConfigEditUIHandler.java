/*
 * Abstract EditUIHandler subclass with only a no-argument constructor; all behaviour is inherited.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.EditUIHandler;

public abstract class AbstractKPIReportConfigEditUIHandler extends EditUIHandler
{
    public AbstractKPIReportConfigEditUIHandler()
    {
    }
}
