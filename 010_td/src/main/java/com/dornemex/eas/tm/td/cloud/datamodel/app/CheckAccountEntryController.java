/*
 * Declares the remote-callable operations for check-account entry records: existence tests,
 * single-entry reads, inserts, updates, deletes and key or collection queries, each taking the
 * caller's Context first. It extends the bill-entry base controller, and most operations come in
 * overloads that select entries by primary key, by a FilterInfo or by an OQL string. Every method
 * declares RemoteException.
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
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountEntryCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountEntryInfo;

import java.rmi.RemoteException;

public interface CheckAccountEntryController extends CoreBillEntryBaseController
{
    /**
     * Each exists overload returns only a boolean; read the entry with getCheckAccountEntryInfo
     * when its fields are needed.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public CheckAccountEntryInfo getCheckAccountEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * The selector overload lets the caller choose which fields of the entry are fetched.
     */
    public CheckAccountEntryInfo getCheckAccountEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public CheckAccountEntryInfo getCheckAccountEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * One addnew returns the key of the new entry; the other stores the entry under a caller-given
     * key and returns nothing.
     */
    public IObjectPK addnew(Context ctx, CheckAccountEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, CheckAccountEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, CheckAccountEntryInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * updatePartial has no key argument, so the entry's key must be set in the model;
     * updateBigObject does not declare EASBizException, unlike the other updates.
     */
    public void updatePartial(Context ctx, CheckAccountEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, CheckAccountEntryInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * getPKList returns keys only; the filter form also accepts a sorter that orders them.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * These collection getters declare no EASBizException, so only BOSException and
     * RemoteException reach the caller.
     */
    public CheckAccountEntryCollection getCheckAccountEntryCollection(Context ctx) throws BOSException, RemoteException;
    public CheckAccountEntryCollection getCheckAccountEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public CheckAccountEntryCollection getCheckAccountEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Deletes by filter or OQL return a key array; the array overload takes the keys to delete and
     * returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] ary) throws BOSException, EASBizException, RemoteException;
}
