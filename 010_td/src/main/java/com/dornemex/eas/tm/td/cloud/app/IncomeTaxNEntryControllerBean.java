/*
 * Server-side bean for IncomeTaxN entries that adds only a class-named log4j logger to its
 * superclass.
 */
package com.dornemex.eas.tm.td.cloud.app;

import org.apache.log4j.Logger;

public class IncomeTaxNEntryControllerBean extends AbstractIncomeTaxNEntryControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.IncomeTaxNEntryControllerBean");
}
