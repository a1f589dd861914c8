/*
 * Abstract subclass of CoreBillListUIHandler with only an empty public constructor.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.eas.framework.app.CoreBillListUIHandler;

public abstract class AbstractInvoiceDetailListUIHandler extends CoreBillListUIHandler
{
    public AbstractInvoiceDetailListUIHandler()
    {
    }
}
