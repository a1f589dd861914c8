package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.eas.framework.app.CoreBillListUIHandler;

/**
 * Bill list handler base that adds nothing to CoreBillListUIHandler.
 */
public abstract class AbstractInvoiceParamConfigListUIHandler extends CoreBillListUIHandler
{
}
