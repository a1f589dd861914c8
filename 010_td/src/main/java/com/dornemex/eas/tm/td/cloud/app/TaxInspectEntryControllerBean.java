/*
 * Server bean for tax inspect entry rows that adds nothing beyond a logger, so all of its behavior
 * comes from the abstract bean.
 */
package com.dornemex.eas.tm.td.cloud.app;

import org.apache.log4j.Logger;

public class TaxInspectEntryControllerBean extends AbstractTaxInspectEntryControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.TaxInspectEntryControllerBean");
}
