/*
 * Declares the remote-capable read contract for per-company KPI analysis report entries. It offers
 * three lookup forms for a single entry and three for a collection. Single lookups may fail with a
 * business exception as well as a system or remote one; collection lookups declare only the latter
 * two.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.sem.mp.KPIAnalysisReportOfCompanyCollection;
import com.dornemex.eas.sem.mp.KPIAnalysisReportOfCompanyInfo;

import java.rmi.RemoteException;

public abstract interface KPIAnalysisReportOfCompanyController extends CoreBaseController
{
  public abstract KPIAnalysisReportOfCompanyInfo getKPIAnalysisReportOfCompanyInfo(Context ctx, IObjectPK pk)
    throws BOSException, EASBizException, RemoteException;

  /**
   * Same lookup as the key-only form, but the selector names which properties of the entry are
   * loaded.
   */
  public abstract KPIAnalysisReportOfCompanyInfo getKPIAnalysisReportOfCompanyInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
    throws BOSException, EASBizException, RemoteException;

  public abstract KPIAnalysisReportOfCompanyInfo getKPIAnalysisReportOfCompanyInfo(Context ctx, String oql)
    throws BOSException, EASBizException, RemoteException;

  public abstract KPIAnalysisReportOfCompanyCollection getKPIAnalysisReportOfCompanyCollection(Context ctx)
    throws BOSException, RemoteException;

  /**
   * The view carries the filter, sorter and selector that decide which entries come back, in what
   * order and with which properties.
   */
  public abstract KPIAnalysisReportOfCompanyCollection getKPIAnalysisReportOfCompanyCollection(Context ctx, EntityViewInfo view)
    throws BOSException, RemoteException;

  public abstract KPIAnalysisReportOfCompanyCollection getKPIAnalysisReportOfCompanyCollection(Context ctx, String oql)
    throws BOSException, RemoteException;
}
