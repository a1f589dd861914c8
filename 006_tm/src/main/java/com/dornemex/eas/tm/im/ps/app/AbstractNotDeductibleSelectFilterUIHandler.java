/*
 * Abstract filter handler base built on InvoiceCheckFilterUIHandler, so it inherits that class's
 * init and adds nothing itself.
 */
package com.dornemex.eas.tm.im.ps.app;

public abstract class AbstractNotDeductibleSelectFilterUIHandler extends com.dornemex.eas.tm.im.ps.app.InvoiceCheckFilterUIHandler 
{
    public AbstractNotDeductibleSelectFilterUIHandler() 
    {
        super();
    }
	
}
