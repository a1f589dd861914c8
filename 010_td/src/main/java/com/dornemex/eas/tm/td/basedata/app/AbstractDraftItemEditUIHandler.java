/*
 * Abstract draft-item edit handler that adds only a constructor to EditUIHandler.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.eas.framework.app.EditUIHandler;

public abstract class AbstractDraftItemEditUIHandler extends EditUIHandler
{
    public AbstractDraftItemEditUIHandler()
    {
        super();
    }

}
