/*
 * Subclass that adds nothing to the export bean's behaviour beyond its own logger.
 */
package com.dornemex.eas.tools.datatask.app;

import org.apache.log4j.Logger;

public class AccountingDataInterfaceFacadeControllerBeanEx extends
        AccountingDataInterfaceFacadeControllerBean {
	//get logger
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tools.datatask.app.AccountingDataInterfaceFacadeControllerBeanEx");
    
}
