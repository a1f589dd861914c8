/*
 * Server bean for TeService records. It only adds a logger to its inherited behaviour.
 */
package com.dornemex.eas.tm.td.directdeclare.app;

import org.apache.log4j.Logger;

public class TeServiceControllerBean extends AbstractTeServiceControllerBean
{
	private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.directdeclare.app.TeServiceControllerBean");
}
