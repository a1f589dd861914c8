/*
 * Adds no operations to its inherited base; it only holds a log4j logger named after the class.
 */
package com.dornemex.eas.tm.im.app;

import org.apache.log4j.Logger;

public class TaxControllerMacControllerBean extends AbstractTaxControllerMacControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.app.TaxControllerMacControllerBean");
}
