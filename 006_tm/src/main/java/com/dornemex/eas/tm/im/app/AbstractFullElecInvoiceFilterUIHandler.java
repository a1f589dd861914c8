/*
 * Filter handler that adds nothing to the inherited bill filter handler except a no-argument
 * constructor.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.eas.scm.common.app.SCMBillFilterUIHandler;

public abstract class AbstractFullElecInvoiceFilterUIHandler extends SCMBillFilterUIHandler
{
    public AbstractFullElecInvoiceFilterUIHandler()
    {
        super();
    }
}
