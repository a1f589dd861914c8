/*
 * Empty base list-form handler for TeArea, extended by TeAreaListUIHandler.
 */
package com.dornemex.eas.tm.td.directdeclare.app;

import com.dornemex.eas.framework.app.ListUIHandler;

@SuppressWarnings("serial")
public abstract class AbstractTeAreaListUIHandler extends ListUIHandler
{
	public AbstractTeAreaListUIHandler(){
        super();
    }
}
