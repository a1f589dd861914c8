/*
 * Server bean for solution–company relations; it adds only a logger to its abstract parent.
 */
package com.dornemex.eas.sem.mp.app;

import org.apache.log4j.Logger;

public class SolutionRelaCompanyControllerBean extends AbstractSolutionRelaCompanyControllerBean
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.sem.mp.app.SolutionRelaCompanyControllerBean");
}
