/*
 * Abstract BireportBaseFilterUIHandler subclass with only a no-argument constructor; all behaviour
 * is inherited.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.bireport.app.BireportBaseFilterUIHandler;

public abstract class AbstractKPIReportFilterUIHandler extends BireportBaseFilterUIHandler
{
    public AbstractKPIReportFilterUIHandler()
    {
    }
}
