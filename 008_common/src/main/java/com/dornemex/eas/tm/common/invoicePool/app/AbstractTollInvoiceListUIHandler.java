package com.dornemex.eas.tm.common.invoicePool.app;

import com.dornemex.eas.framework.app.ListUIHandler;

/**
 * Holds no logic; list-screen handling belongs in TollInvoiceListUIHandler.
 */
public abstract class AbstractTollInvoiceListUIHandler extends ListUIHandler {

}
