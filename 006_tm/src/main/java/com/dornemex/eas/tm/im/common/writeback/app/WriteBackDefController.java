/*
 * Declares the server-side operations on write-back definition records, matching IWriteBackDef
 * method for method but taking the caller's Context as the first argument and allowing
 * RemoteException on every call. It covers existence checks, single-record reads, creation, full,
 * partial and large-object updates, deletion, key listings and collection queries. Records are
 * addressed by primary key, FilterInfo or OQL string.
 */
package com.dornemex.eas.tm.im.common.writeback.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.tm.im.common.writeback.WriteBackDefCollection;
import com.dornemex.eas.tm.im.common.writeback.WriteBackDefInfo;

import java.rmi.RemoteException;

public interface WriteBackDefController extends CoreBaseController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The three read forms parallel those of exists: by key, by key plus a selector choosing the
     * fields to load, or by OQL text; each yields one WriteBackDefInfo.
     */
    public WriteBackDefInfo getWriteBackDefInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public WriteBackDefInfo getWriteBackDefInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public WriteBackDefInfo getWriteBackDefInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * The first create form returns the new record's key; the second stores the record under a key
     * supplied by the caller and returns nothing.
     */
    public IObjectPK addnew(Context ctx, WriteBackDefInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, WriteBackDefInfo model) throws BOSException, EASBizException, RemoteException;
    /**
     * Full update addresses the record by key, while updatePartial has no key parameter and writes
     * the fields named by its selector.
     */
    public void update(Context ctx, IObjectPK pk, WriteBackDefInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, WriteBackDefInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Large-object update is the one write here that does not declare EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, WriteBackDefInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Key listings return IObjectPK arrays without loading records: all keys, keys matching OQL,
     * or keys matching a filter in the order set by the sorter.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /*
     *get server local collection
     */
    public WriteBackDefCollection getWriteBackDefCollection(Context ctx) throws BOSException, RemoteException;
    /*
     *get server bos collection
     */
    public WriteBackDefCollection getWriteBackDefCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    /*
     *get server local collection
     */
    public WriteBackDefCollection getWriteBackDefCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     *通过oql做条件过滤批量删除对象，此方法谨慎使用
     *用例以及注意问题：
     *1 delete t from eas_schema.table t where t.column like ''AAA%''
     *2 delete t from eas_schema.table t where t.column is null
     *3 多次对象关联表删除注意描述
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    /**
     *通过oql做条件过滤批量删除对象，此方法谨慎使用
     *用例以及注意问题：
     *1 delete t from eas_schema.table t where t.column like ''AAA%''
     *2 delete t from eas_schema.table t where t.column is null
     *3 多次对象关联表删除注意描述
     */
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Array delete takes explicit keys and returns void, unlike the filter and OQL forms above,
     * which return an IObjectPK array.
     */
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException, RemoteException;
}
