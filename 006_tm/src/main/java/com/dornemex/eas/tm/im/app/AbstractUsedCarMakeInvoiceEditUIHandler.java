/*
 * Empty abstract edit handler that inherits everything from BillEditUIHandler.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.eas.framework.app.BillEditUIHandler;

public abstract class AbstractUsedCarMakeInvoiceEditUIHandler extends BillEditUIHandler
{
}
