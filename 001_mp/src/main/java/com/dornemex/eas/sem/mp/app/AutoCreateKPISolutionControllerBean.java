/*
 * Server bean for auto-create KPI solutions that adds only a logger; behaviour is inherited.
 */
package com.dornemex.eas.sem.mp.app;

import org.apache.log4j.Logger;

public class AutoCreateKPISolutionControllerBean extends AbstractAutoCreateKPISolutionControllerBean
{
  private static Logger logger = Logger.getLogger("com.dornemex.eas.sem.mp.app.AutoCreateKPISolutionControllerBean");
}
