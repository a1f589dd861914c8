/*
 * Server bean for calculation-schema records; it adds a class logger and takes its operations from
 * the parent class.
 */
package com.dornemex.eas.sem.mp.app;

import org.apache.log4j.Logger;

public class DWCalculateSchemaControllerBean extends AbstractDWCalculateSchemaControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.sem.mp.app.DWCalculateSchemaControllerBean");
    public DWCalculateSchemaControllerBean()
    {
        super();
    }

}
