/*
 * Declares lookups of CSF display-schema records on a core controller. A single record can be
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
import com.dornemex.eas.sem.mp.DisplaySchemaCSFCollection;
import com.dornemex.eas.sem.mp.DisplaySchemaCSFInfo;

import java.rmi.RemoteException;

public interface DisplaySchemaCSFController extends CoreBaseController
{
    public DisplaySchemaCSFInfo getDisplaySchemaCSFInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public DisplaySchemaCSFInfo getDisplaySchemaCSFInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public DisplaySchemaCSFInfo getDisplaySchemaCSFInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public DisplaySchemaCSFCollection getDisplaySchemaCSFCollection(Context ctx) throws BOSException, RemoteException;
    public DisplaySchemaCSFCollection getDisplaySchemaCSFCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public DisplaySchemaCSFCollection getDisplaySchemaCSFCollection(Context ctx, String oql) throws BOSException, RemoteException;
}
