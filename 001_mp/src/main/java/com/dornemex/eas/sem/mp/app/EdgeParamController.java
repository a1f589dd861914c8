/*
 * Read contract for edge parameter records, shared by the local and remote EJB views. A single
 * record comes back as EdgeParamInfo by primary key, by primary key narrowed to the fields in a
 * selector, or by an OQL string. A collection comes back unfiltered, filtered by an
 * EntityViewInfo, or filtered by OQL. Every call takes the caller's Context and may raise
 * BOSException or RemoteException, and the single-record lookups also declare EASBizException.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.sem.mp.EdgeParamCollection;
import com.dornemex.eas.sem.mp.EdgeParamInfo;

import java.rmi.RemoteException;

public interface EdgeParamController extends DataBaseController
{
    public EdgeParamInfo getEdgeParamInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public EdgeParamInfo getEdgeParamInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public EdgeParamInfo getEdgeParamInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public EdgeParamCollection getEdgeParamCollection(Context ctx) throws BOSException, RemoteException;
    public EdgeParamCollection getEdgeParamCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public EdgeParamCollection getEdgeParamCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
