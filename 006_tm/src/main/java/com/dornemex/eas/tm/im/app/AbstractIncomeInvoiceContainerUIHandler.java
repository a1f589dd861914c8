/*
 * Abstract subclass of CoreUIHandler that adds nothing beyond a no-argument constructor.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.eas.framework.app.CoreUIHandler;

public abstract class AbstractIncomeInvoiceContainerUIHandler extends CoreUIHandler
{
    public AbstractIncomeInvoiceContainerUIHandler()
    {
        super();
    }
}
