/*
 * Concrete TeArea controller that adds nothing to AbstractTeAreaControllerBean but a logger.
 */
package com.dornemex.eas.tm.td.directdeclare.app;

import org.apache.log4j.Logger;

public class TeAreaControllerBean extends AbstractTeAreaControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.td.directdeclare.app.TeAreaControllerBean");
}
