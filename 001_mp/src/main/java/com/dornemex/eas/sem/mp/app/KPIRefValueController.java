/*
 * Declares the business contract for KPIRefValue records, shared by the local and remote EJB
 * interfaces. One record can be read by primary key, by primary key with a field selector, or by
 * id string. A collection can be read by where-string, by entity view, or in full. All methods
 * take a Context.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.sem.mp.KPIRefValueCollection;
import com.dornemex.eas.sem.mp.KPIRefValueInfo;

import java.rmi.RemoteException;

public interface KPIRefValueController extends CoreBaseController
{
    public KPIRefValueInfo getKPIRefValueInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public KPIRefValueInfo getKPIRefValueInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public KPIRefValueInfo getKPIRefValueInfo(Context ctx, String oid) throws BOSException, EASBizException, RemoteException;
    public KPIRefValueCollection getKPIRefValueCollection(Context ctx, String strWhere) throws BOSException, RemoteException;
    public KPIRefValueCollection getKPIRefValueCollection(Context ctx, EntityViewInfo listView) throws BOSException, RemoteException;
    public KPIRefValueCollection getKPIRefValueCollection(Context ctx) throws BOSException, RemoteException;
}
