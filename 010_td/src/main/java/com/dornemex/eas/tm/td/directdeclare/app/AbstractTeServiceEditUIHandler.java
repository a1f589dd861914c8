/*
 * Empty base edit-form handler for TeService records, adding nothing to EditUIHandler.
 */
package com.dornemex.eas.tm.td.directdeclare.app;

import com.dornemex.eas.framework.app.EditUIHandler;

@SuppressWarnings("serial")
public abstract class AbstractTeServiceEditUIHandler extends EditUIHandler
{
	public AbstractTeServiceEditUIHandler(){
        super();
    }
}
