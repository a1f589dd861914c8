/*
 * Empty abstract list UI handler; all behaviour is inherited from CoreBillListUIHandler.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.eas.framework.app.CoreBillListUIHandler;

public abstract class AbstractVehicleInvoiceReqListUIHandler extends CoreBillListUIHandler
{
}
