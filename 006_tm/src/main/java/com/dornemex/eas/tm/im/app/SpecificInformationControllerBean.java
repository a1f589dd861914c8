/*
 * Concrete controller bean for specific-information bills; it adds only a named log4j logger to
 * the inherited abstract bean.
 */
package com.dornemex.eas.tm.im.app;

import org.apache.log4j.Logger;

public class SpecificInformationControllerBean extends AbstractSpecificInformationControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.app.SpecificInformationControllerBean");
}
