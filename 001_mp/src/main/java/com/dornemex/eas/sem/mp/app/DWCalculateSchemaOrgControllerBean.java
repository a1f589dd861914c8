/*
 * Server bean for calculation-schema organization records; it declares a class logger and takes
 * its operations from the parent class.
 */
package com.dornemex.eas.sem.mp.app;

import org.apache.log4j.Logger;

public class DWCalculateSchemaOrgControllerBean extends AbstractDWCalculateSchemaOrgControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.sem.mp.app.DWCalculateSchemaOrgControllerBean");
    public DWCalculateSchemaOrgControllerBean()
    {
        super();
    }

}
