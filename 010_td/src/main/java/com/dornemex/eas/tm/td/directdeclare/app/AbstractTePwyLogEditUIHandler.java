/*
 * Empty base edit-form handler for TePwy log entries.
 */
package com.dornemex.eas.tm.td.directdeclare.app;

import com.dornemex.eas.framework.app.EditUIHandler;

@SuppressWarnings("serial")
public abstract class AbstractTePwyLogEditUIHandler extends EditUIHandler
{
	public AbstractTePwyLogEditUIHandler(){
        super();
    }
}
