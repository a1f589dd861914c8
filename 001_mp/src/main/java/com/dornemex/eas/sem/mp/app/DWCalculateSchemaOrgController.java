/*
 * Declares the server operations on calculation-schema organization records. Callers add a record
 * and receive its new primary key, delete a record by key, or fetch a collection through an entity
 * view. No delete by OQL string is declared here.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.sem.mp.DWCalculateSchemaOrgCollection;
import com.dornemex.eas.sem.mp.DWCalculateSchemaOrgInfo;

import java.rmi.RemoteException;

public interface DWCalculateSchemaOrgController extends DataBaseController
{
    public IObjectPK addnew(Context ctx, DWCalculateSchemaOrgInfo model) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public DWCalculateSchemaOrgCollection getDWCalculateSchemaOrgCollection(Context ctx,EntityViewInfo viewInfo) throws BOSException, RemoteException;
}
