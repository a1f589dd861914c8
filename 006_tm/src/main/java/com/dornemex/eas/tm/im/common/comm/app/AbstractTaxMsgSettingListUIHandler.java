/*
 * Empty abstract base for a list UI handler; it adds nothing to ListUIHandler.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.eas.framework.app.ListUIHandler;

public abstract class AbstractTaxMsgSettingListUIHandler extends ListUIHandler
{
    
    public AbstractTaxMsgSettingListUIHandler()
    {
        super();
    }

}
