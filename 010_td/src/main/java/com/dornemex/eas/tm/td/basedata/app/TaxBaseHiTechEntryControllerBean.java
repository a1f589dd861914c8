/*
 * Server bean for high-tech entries; it adds only a logger to the inherited behaviour.
 */
package com.dornemex.eas.tm.td.basedata.app;

import org.apache.log4j.Logger;

public class TaxBaseHiTechEntryControllerBean extends AbstractTaxBaseHiTechEntryControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.basedata.app.TaxBaseHiTechEntryControllerBean");
    
}
