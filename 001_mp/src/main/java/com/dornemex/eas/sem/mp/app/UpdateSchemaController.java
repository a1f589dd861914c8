/*
 * Business interface for update schemas, built on DataBaseController rather than
 * CoreBaseController. Besides the usual single-record reads (by key, key plus selector, or OQL)
 * and collection reads (all, by view, or by OQL), it declares three schema operations. Each takes
 * the server Context first and declares RemoteException.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.sem.mp.UpdateSchemaCollection;
import com.dornemex.eas.sem.mp.UpdateSchemaInfo;

import java.rmi.RemoteException;

public interface UpdateSchemaController extends DataBaseController
{
    public UpdateSchemaInfo getUpdateSchemaInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public UpdateSchemaInfo getUpdateSchemaInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public UpdateSchemaInfo getUpdateSchemaInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public UpdateSchemaCollection getUpdateSchemaCollection(Context ctx) throws BOSException, RemoteException;
    public UpdateSchemaCollection getUpdateSchemaCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public UpdateSchemaCollection getUpdateSchemaCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * caclSchema works on the schema named by its primary key and returns nothing.
     */
    public void caclSchema(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes the update schema's id as a String rather than an IObjectPK.
     */
    public void autoAddNewKpiValue(Context ctx, String updateSchemaID) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes a whole UpdateSchemaInfo and reports its outcome as a boolean.
     */
    public boolean createOrUpdateKPI(Context ctx, UpdateSchemaInfo us) throws BOSException, EASBizException, RemoteException;
}
