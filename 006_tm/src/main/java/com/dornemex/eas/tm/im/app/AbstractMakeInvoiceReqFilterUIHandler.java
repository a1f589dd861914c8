/*
 * Abstract filter UI handler that adds only an empty constructor to SCMBillFilterUIHandler.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.eas.scm.common.app.SCMBillFilterUIHandler;

public abstract class AbstractMakeInvoiceReqFilterUIHandler extends SCMBillFilterUIHandler {
	public AbstractMakeInvoiceReqFilterUIHandler()
	{
				
	}
}
