/*
 * Business interface for edge groups, adding typed lookups to DataBaseController. A single record
 * is fetched by primary key, by key with a selector, or by OQL. Collections are fetched
 * unfiltered, through an entity view, or by OQL. checkEdge adds a boolean query that takes only
 * the caller's Context. Each method declares RemoteException, so the local and remote views share
 * this contract.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.sem.mp.EdgeGroupCollection;
import com.dornemex.eas.sem.mp.EdgeGroupInfo;

import java.rmi.RemoteException;

public interface EdgeGroupController extends DataBaseController
{
    public EdgeGroupInfo getEdgeGroupInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public EdgeGroupInfo getEdgeGroupInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public EdgeGroupInfo getEdgeGroupInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public EdgeGroupCollection getEdgeGroupCollection(Context ctx) throws BOSException, RemoteException;
    public EdgeGroupCollection getEdgeGroupCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public EdgeGroupCollection getEdgeGroupCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public boolean checkEdge(Context ctx) throws BOSException, RemoteException;
}
