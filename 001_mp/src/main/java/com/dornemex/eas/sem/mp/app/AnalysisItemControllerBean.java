/*
 * Concrete controller that inherits all behavior from its abstract parent and adds only a logger.
 */
package com.dornemex.eas.sem.mp.app;

import org.apache.log4j.Logger;

public class AnalysisItemControllerBean extends AbstractAnalysisItemControllerBean
{
    private static Logger logger = Logger.getLogger("com.dornemex.eas.sem.mp.app.AnalysisItemControllerBean");
}
