/*
 * Declares the remote-capable read contract for KPI analysis report sets, the records whose
 * release flag the server bean uses to publish, update and remove portal portlets. Unlike the
 * per-company and per-KPI contracts, it extends the data-base controller rather than the core one.
 * Single lookups also declare a business exception.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.sem.mp.KPIAnalysisReportSetCollection;
import com.dornemex.eas.sem.mp.KPIAnalysisReportSetInfo;

import java.rmi.RemoteException;

public abstract interface KPIAnalysisReportSetController extends DataBaseController
{
  public abstract KPIAnalysisReportSetInfo getKPIAnalysisReportSetInfo(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  /**
   * The selector restricts which properties of the set are loaded.
   */
  public abstract KPIAnalysisReportSetInfo getKPIAnalysisReportSetInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  public abstract KPIAnalysisReportSetInfo getKPIAnalysisReportSetInfo(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract KPIAnalysisReportSetCollection getKPIAnalysisReportSetCollection(Context ctx)
    throws BOSException, RemoteException;

  public abstract KPIAnalysisReportSetCollection getKPIAnalysisReportSetCollection(Context ctx, EntityViewInfo view)
    throws BOSException, RemoteException;

  /**
   * Fetches the sets that match an OQL query string.
   */
  public abstract KPIAnalysisReportSetCollection getKPIAnalysisReportSetCollection(Context ctx, String oql)
    throws BOSException, RemoteException;
}
