/*
 * Business interface for display schema report entries, adding typed lookups to
 * CoreBaseController. A single record is fetched by primary key, by key with a selector that
 * limits the loaded fields, or by an OQL string. Collections are fetched unfiltered, through an
 * entity view, or by OQL. Every method takes the caller's Context and declares RemoteException, so
 * one contract serves both the local and the remote views.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.sem.mp.DisplaySchemaRPTCollection;
import com.dornemex.eas.sem.mp.DisplaySchemaRPTInfo;

import java.rmi.RemoteException;

public interface DisplaySchemaRPTController extends CoreBaseController
{
    public DisplaySchemaRPTInfo getDisplaySchemaRPTInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public DisplaySchemaRPTInfo getDisplaySchemaRPTInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public DisplaySchemaRPTInfo getDisplaySchemaRPTInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public DisplaySchemaRPTCollection getDisplaySchemaRPTCollection(Context ctx) throws BOSException, RemoteException;
    public DisplaySchemaRPTCollection getDisplaySchemaRPTCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public DisplaySchemaRPTCollection getDisplaySchemaRPTCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
