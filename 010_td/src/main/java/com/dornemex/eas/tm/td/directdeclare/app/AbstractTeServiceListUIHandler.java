/*
 * Empty base list-form handler for TeService records, adding nothing to ListUIHandler.
 */
package com.dornemex.eas.tm.td.directdeclare.app;

import com.dornemex.eas.framework.app.ListUIHandler;

@SuppressWarnings("serial")
public abstract class AbstractTeServiceListUIHandler extends ListUIHandler
{
	public AbstractTeServiceListUIHandler(){
        super();
    }
}
