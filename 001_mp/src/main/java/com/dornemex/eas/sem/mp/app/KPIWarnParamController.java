/*
 * Declares the service for KPI warn parameters: it reads one record by primary key, by key with a
 * selector, or by an OQL string, and reads collections for all records, an entity view or an OQL
 * string.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.sem.mp.KPIWarnParamCollection;
import com.dornemex.eas.sem.mp.KPIWarnParamInfo;

import java.rmi.RemoteException;

public interface KPIWarnParamController extends CoreBaseController
{
    public KPIWarnParamInfo getKPIWarnParamInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public KPIWarnParamInfo getKPIWarnParamInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public KPIWarnParamInfo getKPIWarnParamInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public KPIWarnParamCollection getKPIWarnParamCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public KPIWarnParamCollection getKPIWarnParamCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public KPIWarnParamCollection getKPIWarnParamCollection(Context ctx) throws BOSException, RemoteException;
    /**
     * Recomputes the stored current value of the parameter the key picks from its formula, as the
     * bean's _calcCurrentValue does.
     */
    public void calcCurrentValue(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
}
