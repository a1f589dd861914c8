/*
 * Concrete invoice entry bean that adds only a class-named log4j logger, so all of its behavior is
 * inherited.
 */
package com.dornemex.eas.tm.im.app;

import org.apache.log4j.Logger;

public class IncomeInvoiceEntryControllerBean extends AbstractIncomeInvoiceEntryControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.app.IncomeInvoiceEntryControllerBean");
}
