/*
 * Declares the business-controller contract for KPI master data. It covers the usual lookups of
 * one KPIInfo by key, by key plus selector or by OQL, and of collections. It also computes a KPI's
 * formula to a BigDecimal, drills into child KPIs, and imports KPIs from a parent organisation.
 * Further methods refresh formula values, update a value without running warnings, add a KPI value
 * from a parameter map, and assign KPIs to organisation units. Every method takes the caller's
 * Context first and declares RemoteException, so local and remote views can share it.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.sem.mp.KPICollection;
import com.dornemex.eas.sem.mp.KPIInfo;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface KPIController extends DataBaseController
{
    public KPIInfo getKPIInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public KPIInfo getKPIInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public KPIInfo getKPIInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public KPICollection getKPICollection(Context ctx) throws BOSException, RemoteException;
    public KPICollection getKPICollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public KPICollection getKPICollection(Context ctx, String oql) throws BOSException, RemoteException;
    public BigDecimal calcFormula(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectCollection drillChildKpi(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The two importDataFromParent overloads take primary keys or id strings respectively. Both
     * also take a HashMap of organisation entries and return a List.
     */
    public List importDataFromParent(Context ctx, IObjectPK[] ids, HashMap orgMap) throws BOSException, EASBizException, RemoteException;
    public void updateFormulaValue(Context ctx) throws BOSException, EASBizException, RemoteException;
    public void updateWithoutExecuteWarn(Context ctx, IObjectPK kpiPk, Object value) throws BOSException, EASBizException, RemoteException;
    public IObjectPK addKPIValue(Context ctx, KPIInfo kpiInfo, Map paramMap) throws BOSException, EASBizException, RemoteException;
    public List importDataFromParent(Context ctx, String[] ids, HashMap orgMap) throws BOSException, EASBizException, RemoteException;
    public List assignKPI(Context ctx, OrgUnitInfo adminOrg, List kpiList, List ordgUnitList, Map assignParamMap) throws BOSException, EASBizException, RemoteException;
}
