/*
 * Business interface for solution–KPI relation records on top of CoreBaseController. It offers
 * single-record reads by primary key, by key plus selector, or by OQL, and collection reads with
 * no filter, by entity view, or by OQL. Each method takes the server Context first and declares
 * RemoteException.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.sem.mp.SolutionRelaKPICollection;
import com.dornemex.eas.sem.mp.SolutionRelaKPIInfo;

import java.rmi.RemoteException;

public interface SolutionRelaKPIController extends CoreBaseController
{
    public SolutionRelaKPIInfo getSolutionRelaKPIInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector narrows the fields loaded for the record.
     */
    public SolutionRelaKPIInfo getSolutionRelaKPIInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public SolutionRelaKPIInfo getSolutionRelaKPIInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public SolutionRelaKPICollection getSolutionRelaKPICollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public SolutionRelaKPICollection getSolutionRelaKPICollection(Context ctx) throws BOSException, RemoteException;
    public SolutionRelaKPICollection getSolutionRelaKPICollection(Context ctx, String oql) throws BOSException, RemoteException;
}
