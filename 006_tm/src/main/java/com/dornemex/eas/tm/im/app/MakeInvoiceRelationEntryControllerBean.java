/*
 * Entry controller bean that adds only a class-named log4j logger to its abstract parent.
 */
package com.dornemex.eas.tm.im.app;

import org.apache.log4j.Logger;

public class MakeInvoiceRelationEntryControllerBean extends AbstractMakeInvoiceRelationEntryControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.im.app.MakeInvoiceRelationEntryControllerBean");
}
