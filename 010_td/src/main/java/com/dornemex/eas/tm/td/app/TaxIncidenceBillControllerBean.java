/*
 * Server bean for tax incidence bills that adds only a logger to the behaviour inherited from its
 * abstract base.
 */
package com.dornemex.eas.tm.td.app;

import org.apache.log4j.Logger;

public class TaxIncidenceBillControllerBean extends AbstractTaxIncidenceBillControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.td.app.TaxIncidenceBillControllerBean");
}
