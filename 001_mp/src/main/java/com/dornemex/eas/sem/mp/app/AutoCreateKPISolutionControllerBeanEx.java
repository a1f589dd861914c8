/*
 * Subclass of the auto-create KPI solution bean that adds a logger under its own name.
 */
package com.dornemex.eas.sem.mp.app;

import org.apache.log4j.Logger;

public class AutoCreateKPISolutionControllerBeanEx extends AutoCreateKPISolutionControllerBean
{
  private static Logger logger = Logger.getLogger("com.dornemex.eas.sem.mp.app.AutoCreateKPISolutionControllerBeanEx");
}
