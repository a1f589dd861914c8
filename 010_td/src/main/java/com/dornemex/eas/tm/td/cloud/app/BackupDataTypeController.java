/*
 * Declares the remote-capable operations on BackupDataTypeInfo records: existence checks,
 * single-record lookups, inserts, full, partial and large-object updates, deletes, primary-key
 * listing, collection reads, and set-based cancel, cancel-of-cancel and batch delete. Every method
 * takes a Context first and declares RemoteException alongside the framework exceptions. Records
 * are addressed by IObjectPK, by FilterInfo, or by a plain query string, depending on the
 * overload.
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
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.cloud.BackupDataTypeCollection;
import com.dornemex.eas.tm.td.cloud.BackupDataTypeInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

public interface BackupDataTypeController extends DataBaseController
{
    /**
     * Three existence checks that differ only in how the record is addressed: by key, by filter,
     * or by query string.
     */
    boolean exists(Context context, IObjectPK iobjectpk)
        throws BOSException, EASBizException, RemoteException;

    boolean exists(Context context, FilterInfo filterinfo)
        throws BOSException, EASBizException, RemoteException;

    boolean exists(Context context, String s)
        throws BOSException, EASBizException, RemoteException;

    BackupDataTypeInfo getBackupDataTypeInfo(Context context, IObjectPK iobjectpk)
        throws BOSException, EASBizException, RemoteException;

    BackupDataTypeInfo getBackupDataTypeInfo(Context context, IObjectPK iobjectpk, SelectorItemCollection selectoritemcollection)
        throws BOSException, EASBizException, RemoteException;

    BackupDataTypeInfo getBackupDataTypeInfo(Context context, String s)
        throws BOSException, EASBizException, RemoteException;

    /**
     * Inserts a record and returns its new key; the overload below instead takes a caller-supplied
     * key and returns nothing.
     */
    IObjectPK addnew(Context context, BackupDataTypeInfo backupdatatypeinfo)
        throws BOSException, EASBizException, RemoteException;

    void addnew(Context context, IObjectPK iobjectpk, BackupDataTypeInfo backupdatatypeinfo)
        throws BOSException, EASBizException, RemoteException;

    void update(Context context, IObjectPK iobjectpk, BackupDataTypeInfo backupdatatypeinfo)
        throws BOSException, EASBizException, RemoteException;

    /**
     * Unlike update, this takes no key argument; the selector names which parts of the record are
     * written.
     */
    void updatePartial(Context context, BackupDataTypeInfo backupdatatypeinfo, SelectorItemCollection selectoritemcollection)
        throws BOSException, EASBizException, RemoteException;

    /**
     * The only write here that does not declare EASBizException.
     */
    void updateBigObject(Context context, IObjectPK iobjectpk, BackupDataTypeInfo backupdatatypeinfo)
        throws BOSException, RemoteException;

    void delete(Context context, IObjectPK iobjectpk)
        throws BOSException, EASBizException, RemoteException;

    IObjectPK[] getPKList(Context context)
        throws BOSException, EASBizException, RemoteException;

    IObjectPK[] getPKList(Context context, String s)
        throws BOSException, EASBizException, RemoteException;

    IObjectPK[] getPKList(Context context, FilterInfo filterinfo, SorterItemCollection sorteritemcollection)
        throws BOSException, EASBizException, RemoteException;

    BackupDataTypeCollection getBackupDataTypeCollection(Context context)
        throws BOSException, RemoteException;

    BackupDataTypeCollection getBackupDataTypeCollection(Context context, EntityViewInfo entityviewinfo)
        throws BOSException, RemoteException;

    BackupDataTypeCollection getBackupDataTypeCollection(Context context, String s)
        throws BOSException, RemoteException;

    /**
     * Filter- and string-based deletes return the keys of the removed records, while the array
     * overload returns nothing.
     */
    IObjectPK[] delete(Context context, FilterInfo filterinfo)
        throws BOSException, EASBizException, RemoteException;

    IObjectPK[] delete(Context context, String s)
        throws BOSException, EASBizException, RemoteException;

    void delete(Context context, IObjectPK aiobjectpk[])
        throws BOSException, EASBizException, RemoteException;

    /**
     * Takes and returns raw collection types, so the element types of the set and of the result
     * list are not fixed by these signatures.
     */
    ArrayList cancel(Context context, Set set)
        throws BOSException, EASBizException, RemoteException;

    ArrayList cancelCancel(Context context, Set set)
        throws BOSException, EASBizException, RemoteException;

    ArrayList batchDelete(Context context, Set set)
        throws BOSException, EASBizException, RemoteException;
}
