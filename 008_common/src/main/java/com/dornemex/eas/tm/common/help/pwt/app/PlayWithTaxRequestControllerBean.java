/*
 * Adds only a class-named log4j logger to its abstract base; all behaviour is inherited.
 */
package com.dornemex.eas.tm.common.help.pwt.app;

import org.apache.log4j.Logger;

public class PlayWithTaxRequestControllerBean extends AbstractPlayWithTaxRequestControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.common.help.pwt.app.PlayWithTaxRequestControllerBean");
}
