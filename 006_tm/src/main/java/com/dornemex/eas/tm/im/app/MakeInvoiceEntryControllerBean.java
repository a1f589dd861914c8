/*
 * Entry-line controller bean with no operations of its own; every operation comes from its
 * abstract parent.
 */
package com.dornemex.eas.tm.im.app;

import org.apache.log4j.Logger;

public class MakeInvoiceEntryControllerBean extends AbstractMakeInvoiceEntryControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.MakeInvoiceEntryControllerBean");
}
