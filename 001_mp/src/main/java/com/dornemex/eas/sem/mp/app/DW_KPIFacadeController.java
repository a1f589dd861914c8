/*
 * Declares paired update and delete calls for KPI values, KPI organizations, KPIs and blocks. Each
 * update call takes only the server context. Each delete call also takes an id string naming the
 * project, organization, KPI or part it targets.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;

import java.rmi.RemoteException;

public interface DW_KPIFacadeController extends BizController
{

    public void updateKpivalue(Context ctx) throws BOSException, RemoteException;

    public void deleteKpivalue(Context ctx, String projId) throws BOSException, RemoteException;

    public void updateKpiOrg(Context ctx) throws BOSException, RemoteException;

    public void deleteKpiOrg(Context ctx, String orgId) throws BOSException, RemoteException;

    public void updateKpi(Context ctx) throws BOSException, RemoteException;

    public void deleteKpi(Context ctx, String kpiId) throws BOSException, RemoteException;

    public void updateBlock(Context ctx) throws BOSException, RemoteException;

    public void deleteBlock(Context ctx, String partId) throws BOSException, RemoteException;
}
