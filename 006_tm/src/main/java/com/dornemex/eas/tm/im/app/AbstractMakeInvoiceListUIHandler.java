/*
 * Declares no members of its own, so all its list handling is what CoreBillListUIHandler provides.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.Context;
import com.dornemex.eas.framework.batchHandler.RequestContext;
import com.dornemex.eas.framework.batchHandler.ResponseContext;
import com.dornemex.eas.framework.app.CoreBillListUIHandler;

public abstract class AbstractMakeInvoiceListUIHandler extends CoreBillListUIHandler
{
}
