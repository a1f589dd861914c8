/*
 * Server-side controller for theme tree records that adds only a logger and a constructor and
 * inherits all of its behaviour.
 */
package com.dornemex.eas.sem.mp.app;

import org.apache.log4j.Logger;

public class BussAnalysisThemeTreeControllerBean extends AbstractBussAnalysisThemeTreeControllerBean
{
	
	private static Logger logger =
		 Logger.getLogger("com.dornemex.eas.sem.mp.app.BussAnalysisThemeTreeControllerBean");
    public BussAnalysisThemeTreeControllerBean()
    {
        super();
    }
  
}
