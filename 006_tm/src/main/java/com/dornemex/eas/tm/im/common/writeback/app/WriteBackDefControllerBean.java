/*
 * Concrete server bean for write-back definitions; its own body adds just a log4j logger to the
 * inherited behavior.
 */
package com.dornemex.eas.tm.im.common.writeback.app;

import org.apache.log4j.Logger;

public class WriteBackDefControllerBean extends AbstractWriteBackDefControllerBean
{
    private static Logger logger = 
        org.apache.log4j.Logger.getLogger("com.dornemex.eas.tm.im.common.writeback.app.WriteBackDefControllerBean");

}
