/*
 * Server-side bean for tax base branch entries. It only adds a log4j logger, and all its behavior
 * comes from the abstract superclass.
 */
package com.dornemex.eas.tm.td.basedata.app;

import org.apache.log4j.Logger;

public class TaxBaseBranchEntryControllerBean extends AbstractTaxBaseBranchEntryControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.basedata.app.TaxBaseBranchEntryControllerBean");
}
