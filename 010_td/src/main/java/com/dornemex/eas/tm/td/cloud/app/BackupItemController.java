/*
 * Declares the remote contract for BackupItem records: three ways to fetch one record, three ways
 * to fetch a collection, and batch disable, enable and delete that take a set of ids and return a
 * list. Every method takes the caller's Context first and declares RemoteException, as remote Java
 * interfaces must.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.td.cloud.BackupItemCollection;
import com.dornemex.eas.tm.td.cloud.BackupItemInfo;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

public interface BackupItemController extends DataBaseController
{
    /**
     * Looks up one record by primary key; the next overload adds a selector, and the third takes
     * an OQL string instead of a key.
     */
    public BackupItemInfo getBackupItemInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public BackupItemInfo getBackupItemInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public BackupItemInfo getBackupItemInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public BackupItemCollection getBackupItemCollection(Context ctx) throws BOSException, RemoteException;
    public BackupItemCollection getBackupItemCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public BackupItemCollection getBackupItemCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * BackupItemControllerBean's _cancel, _cancelCancel and _batchDelete build lists of this kind:
     * the keys of missing ids, or "id : message" entries.
     */
    public ArrayList cancel(Context ctx, Set idList) throws BOSException, EASBizException, RemoteException;
    public ArrayList cancelCancel(Context ctx, Set idList) throws BOSException, EASBizException, RemoteException;
    public ArrayList batchDelete(Context ctx, Set idList) throws BOSException, EASBizException, RemoteException;
}
