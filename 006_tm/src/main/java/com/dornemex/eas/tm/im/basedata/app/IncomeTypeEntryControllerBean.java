/*
 * Entry controller bean that adds nothing to its inherited behaviour apart from its own log4j
 * logger.
 */
package com.dornemex.eas.tm.im.basedata.app;

import org.apache.log4j.Logger;

public class IncomeTypeEntryControllerBean extends AbstractIncomeTypeEntryControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.im.basedata.app.IncomeTypeEntryControllerBean");
    
}
