/*
 * Server controller for KPIValueRefStandardValue records; beyond its abstract base it adds only a
 * logger.
 */
package com.dornemex.eas.sem.mp.app;

import org.apache.log4j.Logger;

public class KPIValueRefStandardValueControllerBean extends AbstractKPIValueRefStandardValueControllerBean
{
  private static Logger logger =
    Logger.getLogger("com.dornemex.eas.sem.mp.app.KPIValueRefStandardValueControllerBean");
}
