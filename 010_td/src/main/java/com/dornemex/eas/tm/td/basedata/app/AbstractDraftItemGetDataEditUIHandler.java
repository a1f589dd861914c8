/*
 * Abstract draft-item get-data edit handler that adds only a constructor to EditUIHandler.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.eas.framework.app.EditUIHandler;

public abstract class AbstractDraftItemGetDataEditUIHandler extends EditUIHandler
{
    public AbstractDraftItemGetDataEditUIHandler()
    {
        super();
    }

}
