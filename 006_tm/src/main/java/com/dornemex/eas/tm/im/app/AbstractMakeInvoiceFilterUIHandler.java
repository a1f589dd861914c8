/*
 * Abstract base that adds no members to SCMBillFilterUIHandler and inherits its behaviour
 * unchanged.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.eas.scm.common.app.SCMBillFilterUIHandler;

public abstract class AbstractMakeInvoiceFilterUIHandler extends SCMBillFilterUIHandler {

}
