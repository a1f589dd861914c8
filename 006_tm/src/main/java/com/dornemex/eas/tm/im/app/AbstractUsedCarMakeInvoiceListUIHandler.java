/*
 * Empty abstract list UI handler; all behaviour is inherited from IMBillListUIHandler.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.eas.tm.im.common.app.IMBillListUIHandler;

public abstract class AbstractUsedCarMakeInvoiceListUIHandler extends IMBillListUIHandler
{
}
