/*
 * Declares the business contract for KPIRefStandardValueNew records. One record can be fetched by
 * an id string, or by primary key with or without a selector that limits the loaded fields. A
 * collection can be fetched by a where-string, by an entity view, or all at once. Every method
 * takes the caller's Context and may throw BOSException or RemoteException. The single-record
 * reads can also throw EASBizException.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.sem.mp.KPIRefStandardValueNewCollection;
import com.dornemex.eas.sem.mp.KPIRefStandardValueNewInfo;

import java.rmi.RemoteException;

public interface KPIRefStandardValueNewController extends CoreBaseController
{
    public KPIRefStandardValueNewInfo getKPIRefStandardValueNewInfo(Context ctx, String oid) throws BOSException, EASBizException, RemoteException;
    public KPIRefStandardValueNewInfo getKPIRefStandardValueNewInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public KPIRefStandardValueNewInfo getKPIRefStandardValueNewInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public KPIRefStandardValueNewCollection getKPIRefStandardValueNewCollection(Context ctx, String strWhere) throws BOSException, RemoteException;
    public KPIRefStandardValueNewCollection getKPIRefStandardValueNewCollection(Context ctx, EntityViewInfo listView) throws BOSException, RemoteException;
    public KPIRefStandardValueNewCollection getKPIRefStandardValueNewCollection(Context ctx) throws BOSException, RemoteException;
}
