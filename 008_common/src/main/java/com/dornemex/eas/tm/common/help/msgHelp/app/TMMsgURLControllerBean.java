/*
 * Concrete server bean for TMMsgURL records; apart from a logger it adds nothing to the inherited
 * behaviour.
 */
package com.dornemex.eas.tm.common.help.msgHelp.app;

import org.apache.log4j.Logger;

public class TMMsgURLControllerBean extends AbstractTMMsgURLControllerBean
{
	private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.common.help.msgHelp.app.TMMsgURLControllerBean");
    public TMMsgURLControllerBean()
    {
    }
}
