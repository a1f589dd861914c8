/*
 * Concrete controller bean for specific-information entries, adding only a named log4j logger to
 * its inherited base.
 */
package com.dornemex.eas.tm.im.app;

import org.apache.log4j.Logger;

public class SpecificInformationEntryControllerBean extends AbstractSpecificInformationEntryControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.app.SpecificInformationEntryControllerBean");
}
