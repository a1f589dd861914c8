/*
 * Abstract TreeListUIHandler subtype with only an empty public constructor; subclasses supply all
 * behaviour.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.TreeListUIHandler;

@SuppressWarnings("rawtypes")
public abstract class AbstractMpCoreTreeListUIHandler extends TreeListUIHandler
{
    public AbstractMpCoreTreeListUIHandler()
    {
    }
}
