/*
 * Declares an abstract filter UI handler with no members of its own.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.eas.scm.common.app.SCMBillFilterUIHandler;

public abstract class AbstractIncomeInvoiceFilterUIHandler extends SCMBillFilterUIHandler
{
}
