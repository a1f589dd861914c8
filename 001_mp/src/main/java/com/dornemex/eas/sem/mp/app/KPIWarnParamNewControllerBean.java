/*
 * Server bean for KPIWarnParamNew that adds nothing but a logger to its abstract base.
 */
package com.dornemex.eas.sem.mp.app;

import org.apache.log4j.Logger;

public class KPIWarnParamNewControllerBean extends AbstractKPIWarnParamNewControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.sem.mp.app.KPIWarnParamNewControllerBean");
}
