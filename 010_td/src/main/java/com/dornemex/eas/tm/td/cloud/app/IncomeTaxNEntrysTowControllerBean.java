/*
 * Server-side bean for IncomeTaxNEntrysTow rows that adds only a class-named log4j logger to its
 * abstract superclass.
 */
package com.dornemex.eas.tm.td.cloud.app;

import org.apache.log4j.Logger;

public class IncomeTaxNEntrysTowControllerBean extends AbstractIncomeTaxNEntrysTowControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.IncomeTaxNEntrysTowControllerBean");
}
