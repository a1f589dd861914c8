/*
 * Abstract CoreUIHandler subtype that adds nothing beyond an empty public constructor.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.eas.framework.app.CoreUIHandler;

public abstract class AbstractAccountFormulaDataPreviewUIHandler extends CoreUIHandler
{
    public AbstractAccountFormulaDataPreviewUIHandler() {
    	
	}
}
