/*
 * Declares the remote-callable operations for check-account result records: existence tests,
 * single-record reads, inserts, updates, deletes and key or collection queries, each taking the
 * caller's Context first. Unlike the bill and entry controllers, it extends the plain object base
 * controller. Most operations come in overloads keyed by primary key, FilterInfo or OQL string,
 * and every method declares RemoteException.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.ObjectBaseController;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountResultCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountResultInfo;

import java.rmi.RemoteException;

public interface CheckAccountResultController extends ObjectBaseController
{
    /**
     * The exists overloads return a boolean only; use getCheckAccountResultInfo to obtain field
     * values.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public CheckAccountResultInfo getCheckAccountResultInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector overload limits which fields of the result are fetched.
     */
    public CheckAccountResultInfo getCheckAccountResultInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public CheckAccountResultInfo getCheckAccountResultInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The first addnew hands back the new record's key; the second stores the model under a key
     * the caller passes and returns nothing.
     */
    public IObjectPK addnew(Context ctx, CheckAccountResultInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, CheckAccountResultInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, CheckAccountResultInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * updatePartial relies on the key inside the model because it takes none separately;
     * updateBigObject omits EASBizException from its throws clause.
     */
    public void updatePartial(Context ctx, CheckAccountResultInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, CheckAccountResultInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * getPKList yields keys without loading records; the filter version also takes a sorter for
     * their order.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * None of the collection getters declares EASBizException.
     */
    public CheckAccountResultCollection getCheckAccountResultCollection(Context ctx) throws BOSException, RemoteException;
    public CheckAccountResultCollection getCheckAccountResultCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public CheckAccountResultCollection getCheckAccountResultCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Filter and OQL deletes return a key array; the array overload deletes the given keys and
     * returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] ary) throws BOSException, EASBizException, RemoteException;
}
