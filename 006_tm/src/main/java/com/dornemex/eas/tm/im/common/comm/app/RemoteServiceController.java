/*
 * Remote contract for creating, reading, updating and deleting RemoteServiceInfo records. Every
 * method takes the caller's Context first and may throw RemoteException; the three collection
 * queries and updateBigObject declare only BOSException besides that, while all other methods can
 * also raise EASBizException.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.im.common.comm.RemoteServiceCollection;
import com.dornemex.eas.tm.im.common.comm.RemoteServiceInfo;

import java.rmi.RemoteException;

public interface RemoteServiceController extends DataBaseController
{
    /**
     * Existence checks by id string, by filter or by primary key, answering with a boolean.
     */
    public boolean exists(Context ctx, String id)
        throws BOSException, EASBizException, RemoteException;

    public boolean exists(Context ctx, FilterInfo filter)
        throws BOSException, EASBizException, RemoteException;

    public boolean exists(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException, RemoteException;

    /**
     * Loads one record by key, optionally limited to the fields named in the selector, or by id
     * string.
     */
    public RemoteServiceInfo getRemoteServiceInfo(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException, RemoteException;

    public RemoteServiceInfo getRemoteServiceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException, RemoteException;

    public RemoteServiceInfo getRemoteServiceInfo(Context ctx, String id)
        throws BOSException, EASBizException, RemoteException;

    /**
     * Creates a record and returns its key; the overload below stores it under a key the caller
     * supplies.
     */
    public IObjectPK addnew(Context ctx, RemoteServiceInfo model)
        throws BOSException, EASBizException, RemoteException;

    public void addnew(Context ctx, IObjectPK pk, RemoteServiceInfo model)
        throws BOSException, EASBizException, RemoteException;

    /**
     * Writes the model's values to the record at the key; updatePartial writes only the selector's
     * fields and takes no separate key.
     */
    public void update(Context ctx, IObjectPK pk, RemoteServiceInfo model)
        throws BOSException, EASBizException, RemoteException;

    public void updatePartial(Context ctx, RemoteServiceInfo model, SelectorItemCollection selector)
        throws BOSException, EASBizException, RemoteException;

    /**
     * Update variant that declares no EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, RemoteServiceInfo model)
        throws BOSException, RemoteException;

    public void delete(Context ctx, IObjectPK pk)
        throws BOSException, EASBizException, RemoteException;

    /**
     * Key lists for all records, for an OQL query, or for a filter with a sort order.
     */
    public IObjectPK[] getPKList(Context ctx)
        throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] getPKList(Context ctx, String oql)
        throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter)
        throws BOSException, EASBizException, RemoteException;

    /**
     * Collections for all records, for an entity view or for an OQL query.
     */
    public RemoteServiceCollection getRemoteServiceCollection(Context ctx)
        throws BOSException, RemoteException;

    public RemoteServiceCollection getRemoteServiceCollection(Context ctx, EntityViewInfo view)
        throws BOSException, RemoteException;

    public RemoteServiceCollection getRemoteServiceCollection(Context ctx, String oql)
        throws BOSException, RemoteException;

    /**
     * Bulk deletes by filter or OQL return an array of keys; the array overload deletes the given
     * keys and returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter)
        throws BOSException, EASBizException, RemoteException;

    public IObjectPK[] delete(Context ctx, String oql)
        throws BOSException, EASBizException, RemoteException;

    public void delete(Context ctx, IObjectPK[] arrayPK)
        throws BOSException, EASBizException, RemoteException;
}
