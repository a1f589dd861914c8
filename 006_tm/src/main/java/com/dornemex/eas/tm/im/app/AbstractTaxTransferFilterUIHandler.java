/*
 * Empty abstract filter handler; all behaviour comes from SCMBillFilterUIHandler.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.eas.scm.common.app.SCMBillFilterUIHandler;

public abstract class AbstractTaxTransferFilterUIHandler extends SCMBillFilterUIHandler
{
}
