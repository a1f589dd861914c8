/*
 * Adds no behaviour to its superclass beyond a class-level logger.
 */
package com.dornemex.eas.tm.im.app;

import org.apache.log4j.Logger;

public class InvoiceActionControllerBean extends AbstractInvoiceActionControllerBean
{
	private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.im.app.InvoiceActionControllerBean");
}
