/*
 * Empty abstract base for a UI handler; it adds nothing to CoreUIHandler.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.eas.framework.app.CoreUIHandler;

public abstract class AbstractTaxTransLogDetailUIHandler extends CoreUIHandler
{
    
    public AbstractTaxTransLogDetailUIHandler()
    {
        super();
    }

}
