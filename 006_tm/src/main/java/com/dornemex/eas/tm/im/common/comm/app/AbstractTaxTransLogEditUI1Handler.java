/*
 * Empty abstract base for an edit UI handler; it adds nothing to EditUIHandler.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.eas.framework.app.EditUIHandler;

public abstract class AbstractTaxTransLogEditUI1Handler extends EditUIHandler
{
    
    public AbstractTaxTransLogEditUI1Handler()
    {
        super();
    }

}
