/*
 * Empty abstract base for an edit UI handler; it adds nothing to EditUIHandler.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.eas.framework.app.EditUIHandler;

public abstract class AbstractLocalServiceEditUIHandler extends EditUIHandler
{
    
    public AbstractLocalServiceEditUIHandler()
    {
        super();
    }

}
