/*
 * Concrete government notice entry bean that adds only a log4j logger and inherits all other
 * behavior from its abstract base.
 */
package com.dornemex.eas.tm.td.cloud.app;

import org.apache.log4j.Logger;

public  class GovernmentNoticeEntryControllerBean extends AbstractGovernmentNoticeEntryControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.GovernmentNoticeEntryControllerBean");
	
}
