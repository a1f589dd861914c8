/*
 * Org class server bean that adds only a logger to its base class.
 */
package com.dornemex.eas.sem.mp.app;

import org.apache.log4j.Logger;

public class OrgClassControllerBean extends AbstractOrgClassControllerBean
{
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.sem.mp.app.OrgClassControllerBean");
}
