/*
 * Server bean for TMWEBParam records that adds only a log4j logger to its base.
 */
package com.dornemex.eas.tm.td.cloud.common.app;

import org.apache.log4j.Logger;

public class TMWEBParamControllerBean extends AbstractTMWEBParamControllerBean
{
    private static Logger logger = 
        Logger.getLogger("com.dornemex.eas.tm.base.app.TMWEBParamControllerBean");
}
