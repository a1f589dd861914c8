/*
 * Empty base dashboard UI handler relying on CoreUIHandler as is.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.CoreUIHandler;

public abstract class AbstractDashboardUIHandler extends CoreUIHandler
{
    public AbstractDashboardUIHandler()
    {
    }

}
