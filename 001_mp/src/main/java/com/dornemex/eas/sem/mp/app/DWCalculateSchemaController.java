/*
 * Declares the server operations on calculation-schema records. Callers add a record and get back
 * its new primary key, delete one record by key, fetch a collection through an entity view, or
 * delete every record an OQL string matches.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.sem.mp.DWCalculateSchemaCollection;
import com.dornemex.eas.sem.mp.DWCalculateSchemaInfo;

import java.rmi.RemoteException;

public interface DWCalculateSchemaController extends DataBaseController
{
    public IObjectPK addnew(Context ctx, DWCalculateSchemaInfo model) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public DWCalculateSchemaCollection getDWCalculateSchemaCollection(Context ctx,EntityViewInfo viewInfo) throws BOSException, RemoteException;
    /**
     * Unlike the key-based delete, this one returns the primary keys of the records it removed.
     */
    public IObjectPK[] delete(Context ctx,String oql) throws BOSException, EASBizException, RemoteException;
}
