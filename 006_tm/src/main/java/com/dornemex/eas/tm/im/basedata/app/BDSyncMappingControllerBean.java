/*
 * Server bean for BDSyncMapping that adds only a logger to what it inherits from its abstract
 * base.
 */
package com.dornemex.eas.tm.im.basedata.app;

import org.apache.log4j.Logger;

public class BDSyncMappingControllerBean extends AbstractBDSyncMappingControllerBean
{
    private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.im.basedata.app.BDSyncMappingControllerBean");
}
