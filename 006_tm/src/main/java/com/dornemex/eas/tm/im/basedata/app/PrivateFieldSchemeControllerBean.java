/*
 * Adds only a class-named log4j logger; every operation comes from the abstract parent bean.
 */
package com.dornemex.eas.tm.im.basedata.app;

import org.apache.log4j.Logger;

public class PrivateFieldSchemeControllerBean extends AbstractPrivateFieldSchemeControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.basedata.app.PrivateFieldSchemeControllerBean");
}
