/*
 * Abstract CoreUIHandler subtype that adds nothing beyond a public no-argument constructor.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.CoreUIHandler;

@SuppressWarnings("rawtypes")
public abstract class AbstractLayoutSetUIHandler extends CoreUIHandler
{
    public AbstractLayoutSetUIHandler()
    {
    }
}
