/*
 * Server bean for land tax standard entries; it adds only a logger to its abstract parent.
 */
package com.dornemex.eas.tm.td.est.app;

import org.apache.log4j.Logger;

public class LandTaxStandardEntryControllerBean extends AbstractLandTaxStandardEntryControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.td.est.app.LandTaxStandardEntryControllerBean");
}
