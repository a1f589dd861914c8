/*
 * Declares the remote-capable read contract for per-KPI analysis report entries: three ways to
 * fetch one entry and three to fetch a collection. Only the single-entry lookups also declare a
 * business exception; all six may throw system and remote exceptions.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.sem.mp.KPIAnalysisReportOfKPICollection;
import com.dornemex.eas.sem.mp.KPIAnalysisReportOfKPIInfo;

import java.rmi.RemoteException;

public abstract interface KPIAnalysisReportOfKPIController extends CoreBaseController
{
  public abstract KPIAnalysisReportOfKPIInfo getKPIAnalysisReportOfKPIInfo(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  public abstract KPIAnalysisReportOfKPIInfo getKPIAnalysisReportOfKPIInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Looks up one entry from an OQL query string instead of a primary key.
   */
  public abstract KPIAnalysisReportOfKPIInfo getKPIAnalysisReportOfKPIInfo(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract KPIAnalysisReportOfKPICollection getKPIAnalysisReportOfKPICollection(Context ctx)
    throws BOSException, RemoteException;

  /**
   * The view's filter, sorter and selector decide which entries come back, in what order and with
   * which properties.
   */
  public abstract KPIAnalysisReportOfKPICollection getKPIAnalysisReportOfKPICollection(Context ctx, EntityViewInfo view)
    throws BOSException, RemoteException;

  public abstract KPIAnalysisReportOfKPICollection getKPIAnalysisReportOfKPICollection(Context ctx, String oql)
    throws BOSException, RemoteException;
}
