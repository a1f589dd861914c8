/*
 * Base edit-screen handler that adds nothing to EditUIHandler's behavior.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.app.EditUIHandler;

public abstract class AbstractCSFEditUIHandler extends EditUIHandler
{
    public AbstractCSFEditUIHandler()
    {
    }

}
