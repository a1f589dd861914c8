/*
 * Declares lookups of BSC display-schema records on a core controller. A single record can be
 * fetched by primary key, by key with a selector that limits the loaded fields, or by an OQL
 * string. A collection can be fetched whole, through an entity view, or through an OQL string.
 * Only lookups are declared here; any other operations come from the extended core controller
 * interface.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.sem.mp.DisplaySchemaBSCCollection;
import com.dornemex.eas.sem.mp.DisplaySchemaBSCInfo;

import java.rmi.RemoteException;

public interface DisplaySchemaBSCController extends CoreBaseController
{
    public DisplaySchemaBSCInfo getDisplaySchemaBSCInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public DisplaySchemaBSCInfo getDisplaySchemaBSCInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public DisplaySchemaBSCInfo getDisplaySchemaBSCInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public DisplaySchemaBSCCollection getDisplaySchemaBSCCollection(Context ctx) throws BOSException, RemoteException;
    public DisplaySchemaBSCCollection getDisplaySchemaBSCCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public DisplaySchemaBSCCollection getDisplaySchemaBSCCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
