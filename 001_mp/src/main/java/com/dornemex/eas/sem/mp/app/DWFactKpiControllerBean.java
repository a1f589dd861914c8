/*
 * Server bean for fact KPI records, with a class logger; its operations come from the parent
 * class.
 */
package com.dornemex.eas.sem.mp.app;

import org.apache.log4j.Logger;

public class DWFactKpiControllerBean extends AbstractDWFactKpiControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.sem.mp.app.DWFactKpiControllerBean");
    public DWFactKpiControllerBean()
    {
        super();
    }
}
