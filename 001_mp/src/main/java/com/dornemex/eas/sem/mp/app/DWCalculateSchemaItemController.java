/*
 * Declares the server operations on calculation-schema item records. Callers add a record and
 * receive its new primary key, delete a record by key, or fetch a collection through an entity
 * view. Unlike the schema controller, it declares no delete by OQL.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.sem.mp.DWCalculateSchemaItemCollection;
import com.dornemex.eas.sem.mp.DWCalculateSchemaItemInfo;

import java.rmi.RemoteException;

public interface DWCalculateSchemaItemController extends DataBaseController
{
    public IObjectPK addnew(Context ctx, DWCalculateSchemaItemInfo model) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public DWCalculateSchemaItemCollection getDWCalculateSchemaItemCollection(Context ctx,EntityViewInfo viewInfo) throws BOSException, RemoteException;
}
