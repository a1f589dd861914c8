/*
 * Server-side bean for credit-grade entries; it adds only a log4j logger, named after the class,
 * to its generated base.
 */
package com.dornemex.eas.tm.td.cloud.app;

import org.apache.log4j.Logger;

public class CreditGradeEntryControllerBean extends AbstractCreditGradeEntryControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.CreditGradeEntryControllerBean");
}
