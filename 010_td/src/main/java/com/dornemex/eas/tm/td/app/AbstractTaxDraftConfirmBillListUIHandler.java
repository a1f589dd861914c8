/*
 * Abstract CoreBillListUIHandler subtype that adds nothing beyond an empty public constructor.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.eas.framework.app.CoreBillListUIHandler;

public abstract class AbstractTaxDraftConfirmBillListUIHandler extends CoreBillListUIHandler
{
    public AbstractTaxDraftConfirmBillListUIHandler() {
    	
    }
    
}
