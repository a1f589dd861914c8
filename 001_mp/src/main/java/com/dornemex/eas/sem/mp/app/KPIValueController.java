/*
 * Server-side contract for KPI value data. Single records can be fetched by primary key,
 * optionally with a selector, or by an OQL string. Collections can be fetched unfiltered, by OQL,
 * or by an entity view. Beyond these, it declares a check on whether a KPI id is referenced, a
 * calculation that yields a value object from a formula string, and a detail query that takes a
 * view plus a parameter map. Every method takes the Context first and may throw BOSException and
 * RemoteException. The single-record lookups and the formula calculation can also throw
 * EASBizException.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.sem.mp.KPIValueCollection;
import com.dornemex.eas.sem.mp.KPIValueInfo;

import java.rmi.RemoteException;
import java.util.Map;

public interface KPIValueController extends DataBaseController
{
    public KPIValueInfo getKPIValueInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public KPIValueInfo getKPIValueInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public KPIValueInfo getKPIValueInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public KPIValueCollection getKPIValueCollection(Context ctx) throws BOSException, RemoteException;
    public KPIValueCollection getKPIValueCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public KPIValueCollection getKPIValueCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public boolean isRef(Context context, String kpiId) throws BOSException, RemoteException;
    public KPIValueInfo calculateFormula(Context context, String formula) throws BOSException, EASBizException, RemoteException;
    public KPIValueCollection getKpiValueDetail(Context ctx, EntityViewInfo view, Map params) throws BOSException, RemoteException;
}
