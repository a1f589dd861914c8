/*
 * Concrete controller bean for specific service field extensions; apart from a named log4j logger,
 * everything is inherited.
 */
package com.dornemex.eas.tm.im.app;

import org.apache.log4j.Logger;

public class SpecificServiceFieldExtendsControllerBean extends AbstractSpecificServiceFieldExtendsControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.app.SpecificServiceFieldExtendsControllerBean");
}
