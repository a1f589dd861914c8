/*
 * Server bean for tax base entries; it adds only a logger to the inherited behaviour.
 */
package com.dornemex.eas.tm.td.basedata.app;

import org.apache.log4j.Logger;

public class TaxBaseEntryControllerBean extends AbstractTaxBaseEntryControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.basedata.app.TaxBaseEntryControllerBean");
    
}
