/*
 * Server bean for calculation-schema item records; it declares a class logger and takes its
 * operations from the parent class.
 */
package com.dornemex.eas.sem.mp.app;

import org.apache.log4j.Logger;

public class DWCalculateSchemaItemControllerBean extends AbstractDWCalculateSchemaItemControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.sem.mp.app.DWCalculateSchemaItemControllerBean");
    public DWCalculateSchemaItemControllerBean()
    {
        super();
    }

}
