/*
 * Empty base UI handler; all behavior comes from CoreUIHandler unchanged.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.CoreUIHandler;

public abstract class AbstractCalculateSchemaAddUIHandler extends CoreUIHandler
{
    public AbstractCalculateSchemaAddUIHandler()
    {
    }

}
