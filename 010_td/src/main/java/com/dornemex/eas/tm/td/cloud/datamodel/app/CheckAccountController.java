/*
 * Declares the remote-callable operations for check-account records: existence tests,
 * single-record reads, inserts, updates, deletes and key or collection queries, each taking the
 * caller's Context first. Most operations come in overloads that pick records by primary key, by a
 * FilterInfo or by an OQL string. Every method declares RemoteException, so callers must handle
 * remote failure as well as BOSException.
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
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountInfo;

import java.rmi.RemoteException;

public interface CheckAccountController extends CoreBillBaseController
{
    /**
     * The three exists overloads test the same thing by key, by filter or by OQL text and return
     * only a boolean; use getCheckAccountInfo when field values are needed.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public CheckAccountInfo getCheckAccountInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector variant lets the caller name which fields of the record to fetch, instead of
     * taking the default set.
     */
    public CheckAccountInfo getCheckAccountInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public CheckAccountInfo getCheckAccountInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The first addnew returns the key of the new record, while the second stores the model under
     * a key the caller supplies and returns nothing.
     */
    public IObjectPK addnew(Context ctx, CheckAccountInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, CheckAccountInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, CheckAccountInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * updatePartial takes no key parameter, so the key must travel inside the model, and the
     * selector limits which fields are written; updateBigObject is the one update that does not
     * declare EASBizException.
     */
    public void updatePartial(Context ctx, CheckAccountInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, CheckAccountInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * getPKList returns keys only, not records; the filter overload also takes a sorter to order
     * those keys.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection getters declare no EASBizException, unlike the single-record getters above.
     */
    public CheckAccountCollection getCheckAccountCollection(Context ctx) throws BOSException, RemoteException;
    public CheckAccountCollection getCheckAccountCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public CheckAccountCollection getCheckAccountCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Filter and OQL deletes return a key array, while the array overload takes the keys to delete
     * and returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] ary) throws BOSException, EASBizException, RemoteException;
}
