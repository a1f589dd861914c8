/*
 * Extends the KPI facade bean with an _updateKpi override that passes the Context straight to the
 * parent, so update behaviour is the inherited one.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;

import org.apache.log4j.Logger;

public class KPIFacadeControllerBeanEx extends KPIFacadeControllerBean
{
  private static Logger logger = Logger.getLogger("com.dornemex.eas.sem.mp.app.KPIFacadeControllerBeanEx");

  protected void _updateKpi(Context ctx)
    throws BOSException, EASBizException
  {
    super._updateKpi(ctx);
  }
}
