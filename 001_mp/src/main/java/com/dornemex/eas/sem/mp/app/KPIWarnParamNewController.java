/*
 * Declares the readers for KPIWarnParamNew records, the per-KPI warn parameter templates that
 * import copies into KPIWarnParamInfo entries. It reads one record by primary key, by key with a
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
import com.dornemex.eas.sem.mp.KPIWarnParamNewCollection;
import com.dornemex.eas.sem.mp.KPIWarnParamNewInfo;

import java.rmi.RemoteException;

public interface KPIWarnParamNewController extends CoreBaseController
{
    public KPIWarnParamNewInfo getKPIWarnParamNewInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public KPIWarnParamNewInfo getKPIWarnParamNewInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public KPIWarnParamNewInfo getKPIWarnParamNewInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public KPIWarnParamNewCollection getKPIWarnParamNewCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public KPIWarnParamNewCollection getKPIWarnParamNewCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public KPIWarnParamNewCollection getKPIWarnParamNewCollection(Context ctx) throws BOSException, RemoteException;
}
