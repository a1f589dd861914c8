/*
 * Abstract EditUIHandler subtype that only declares an empty public constructor.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.EditUIHandler;

public abstract class AbstractOrgClassGroupEditUIHandler extends EditUIHandler
{
    public AbstractOrgClassGroupEditUIHandler()
    {
    }
}
