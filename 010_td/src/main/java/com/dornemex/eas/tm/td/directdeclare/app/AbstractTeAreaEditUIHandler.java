/*
 * Empty base edit-form handler for TeArea, extended by TeAreaEditUIHandler.
 */
package com.dornemex.eas.tm.td.directdeclare.app;

import com.dornemex.eas.framework.app.EditUIHandler;

@SuppressWarnings("serial")
public abstract class AbstractTeAreaEditUIHandler extends EditUIHandler
{
	public AbstractTeAreaEditUIHandler(){
        super();
    }
}
