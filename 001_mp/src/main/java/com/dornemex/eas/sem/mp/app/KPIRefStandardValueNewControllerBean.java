/*
 * Concrete controller bean for KPIRefStandardValueNew that adds only a named logger and takes all
 * behaviour from its abstract parent.
 */
package com.dornemex.eas.sem.mp.app;

import org.apache.log4j.Logger;

public class KPIRefStandardValueNewControllerBean extends AbstractKPIRefStandardValueNewControllerBean
{
	private static Logger logger =
        Logger.getLogger("com.dornemex.eas.sem.mp.app.KPIRefStandardValueNewControllerBean");
}
