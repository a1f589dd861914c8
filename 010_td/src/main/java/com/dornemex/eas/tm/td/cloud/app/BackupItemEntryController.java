/*
 * Declares the remote operations for BackupItemEntry records: existence checks, single-record
 * reads, inserts, full and partial updates, deletes, and listings of keys or records. Lookups take
 * a primary key, a FilterInfo, an OQL string or an EntityViewInfo, and every method takes the
 * caller's Context first. Every method declares RemoteException, so callers can reach it through
 * java.rmi stubs.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.td.cloud.BackupItemEntryCollection;
import com.dornemex.eas.tm.td.cloud.BackupItemEntryInfo;

import java.rmi.RemoteException;

public interface BackupItemEntryController extends CoreBillEntryBaseController
{
    /**
     * The three exists overloads answer the same question for a key, a filter or an OQL condition,
     * so callers pass whichever form they already hold.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Reads one entry by key, by key with a SelectorItemCollection naming the fields to load, or
     * by an OQL string.
     */
    public BackupItemEntryInfo getBackupItemEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public BackupItemEntryInfo getBackupItemEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public BackupItemEntryInfo getBackupItemEntryInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The first addnew returns a key, while the second takes a key from the caller and returns
     * nothing.
     */
    public IObjectPK addnew(Context ctx, BackupItemEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, BackupItemEntryInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, BackupItemEntryInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * updatePartial has no key parameter, so the model itself must identify the row it changes.
     */
    public void updatePartial(Context ctx, BackupItemEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Unlike update, updateBigObject and the collection getters below do not declare
     * EASBizException, so callers handle only BOSException and RemoteException for them.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, BackupItemEntryInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public BackupItemEntryCollection getBackupItemEntryCollection(Context ctx) throws BOSException, RemoteException;
    public BackupItemEntryCollection getBackupItemEntryCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public BackupItemEntryCollection getBackupItemEntryCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Bulk deletes by filter or OQL return an array of keys, while the array overload takes keys
     * and returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filterInfo) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
