/*
 * Abstract base that adds no members to CoreBillListUIHandler and inherits its behaviour
 * unchanged.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.eas.framework.app.CoreBillListUIHandler;

public abstract class AbstractInvoiceTabListUIHandler extends CoreBillListUIHandler {

}
