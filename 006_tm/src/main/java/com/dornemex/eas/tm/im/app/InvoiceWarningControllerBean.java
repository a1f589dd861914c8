/*
 * Adds no methods to its inherited warning controller bean and declares only a class logger.
 */
package com.dornemex.eas.tm.im.app;

import org.apache.log4j.Logger;

public class InvoiceWarningControllerBean extends AbstractInvoiceWarningControllerBean
{
  private static Logger logger = 
    Logger.getLogger("com.dornemex.eas.tm.im.app.InvoiceWarningControllerBean");
}
