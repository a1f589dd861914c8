/*
 * Adds nothing beyond its abstract base except a log4j logger named after the class.
 */
package com.dornemex.eas.tm.td.est.app;

import org.apache.log4j.Logger;

public class RealEstateGroupEntryControllerBean extends AbstractRealEstateGroupEntryControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.est.app.RealEstateGroupEntryControllerBean");
    
}
