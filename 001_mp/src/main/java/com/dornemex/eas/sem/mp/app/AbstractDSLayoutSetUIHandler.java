/*
 * Empty base layout-setting UI handler deferring fully to CoreUIHandler.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.CoreUIHandler;

public abstract class AbstractDSLayoutSetUIHandler extends CoreUIHandler
{
    public AbstractDSLayoutSetUIHandler()
    {
    }

}
