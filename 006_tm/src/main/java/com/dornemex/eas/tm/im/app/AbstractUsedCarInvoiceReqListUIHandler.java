/*
 * Empty abstract list handler that inherits everything from CoreBillListUIHandler.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.eas.framework.app.CoreBillListUIHandler;

public abstract class AbstractUsedCarInvoiceReqListUIHandler extends CoreBillListUIHandler
{
}
