/*
 * Concrete KPI comment controller bean that adds only a logger to its abstract parent.
 */
package com.dornemex.eas.sem.mp.app;

import org.apache.log4j.Logger;

public class KPICommentControllerBean extends AbstractKPICommentControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.sem.mp.app.KPICommentControllerBean");
}
