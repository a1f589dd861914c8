/*
 * Abstract SCM bill filter UI handler base for invoice checking that adds nothing to its parent.
 */
package com.dornemex.eas.tm.im.ps.app;

public abstract class AbstractInvoiceCheckFilterUIHandler extends com.dornemex.eas.scm.common.app.SCMBillFilterUIHandler 
{
    public AbstractInvoiceCheckFilterUIHandler() 
    {
        super();
    }
	
}
