/*
 * Server-side bean for qualification entries that adds no behaviour beyond its abstract generated
 * base.
 */
package com.dornemex.eas.tm.td.cloud.app;

import org.apache.log4j.Logger;

public class QualificationEntryControllerBean extends AbstractQualificationEntryControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.QualificationEntryControllerBean");
}
