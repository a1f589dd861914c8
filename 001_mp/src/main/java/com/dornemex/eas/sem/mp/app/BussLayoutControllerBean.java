/*
 * Declares no members beyond a logger. All behavior comes from AbstractBussLayoutControllerBean.
 */
package com.dornemex.eas.sem.mp.app;

import org.apache.log4j.Logger;

public class BussLayoutControllerBean extends AbstractBussLayoutControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.sem.mp.app.BussLayoutControllerBean");
}
