/*
 * Abstract ListUIHandler subtype with no members of its own.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.ListUIHandler;

public abstract class AbstractOrgClassListUIHandler extends ListUIHandler
{
    public AbstractOrgClassListUIHandler()
    {
    }
}
