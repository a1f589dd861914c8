package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.eas.framework.app.CoreBillListUIHandler;

/**
 * Base bill list handler adding nothing to CoreBillListUIHandler.
 */
public abstract class AbstractAutoMakeInvoiceSchemeListUIHandler extends CoreBillListUIHandler
{
}
