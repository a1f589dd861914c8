/*
 * Declares the client-side contract for write-back definition records: existence checks, reads,
 * creation, full, partial and large-object updates, deletion, key listings and collection queries.
 * Records are addressed by primary key, FilterInfo or OQL string, and travel as WriteBackDefInfo
 * values or WriteBackDefCollection lists. Every operation may raise BOSException, and all but
 * updateBigObject and the collection getters may also raise EASBizException.
 * WriteBackDefController declares the same operations with a Context first argument.
 */
package com.dornemex.eas.tm.im.common.writeback;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

public interface IWriteBackDef extends ICoreBase
{
    /**
     * Existence test in three forms: by key, by FilterInfo or by OQL text, answering with a
     * boolean instead of returning a record.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public WriteBackDefInfo getWriteBackDefInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Takes a SelectorItemCollection alongside the key to choose which fields of the record are
     * read.
     */
    public WriteBackDefInfo getWriteBackDefInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public WriteBackDefInfo getWriteBackDefInfo(String oql) throws BOSException, EASBizException;
    /**
     * Two ways to create: this form returns the key given to the new record, while the next stores
     * the record under a key the caller supplies.
     */
    public IObjectPK addnew(WriteBackDefInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, WriteBackDefInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, WriteBackDefInfo model) throws BOSException, EASBizException;
    /**
     * Unlike update, partial update has no key parameter, so the model itself must identify the
     * target record; the selector names the fields to write.
     */
    public void updatePartial(WriteBackDefInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, so no EASBizException can reach the caller from this path.
     */
    public void updateBigObject(IObjectPK pk, WriteBackDefInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Key-only listings that load no records: all keys, keys matching OQL, or keys matching a
     * filter in the order set by the sorter.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /*
     *get local collection
     */
    public WriteBackDefCollection getWriteBackDefCollection() throws BOSException;
    /*
     *get bos collection
     */
    public WriteBackDefCollection getWriteBackDefCollection(EntityViewInfo view) throws BOSException;
    /*
     *get remote server collection
     */
    public WriteBackDefCollection getWriteBackDefCollection(String oql) throws BOSException;
    /**
     *通过oql做条件过滤批量删除对象，此方法谨慎使用
     *用例以及注意问题：
     *1 delete t from eas_schema.table t where t.column like ''AAA%''
     *2 delete t from eas_schema.table t where t.column is null
     *3 多次对象关联表删除注意描述
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    /**
     *通过oql做条件过滤批量删除对象，此方法谨慎使用
     *用例以及注意问题：
     *1 delete t from eas_schema.table t where t.column like ''AAA%''
     *2 delete t from eas_schema.table t where t.column is null
     *3 多次对象关联表删除注意描述
     */
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    /**
     * Bulk delete by an explicit key array returns nothing, whereas the filter and OQL forms above
     * return an IObjectPK array.
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;

}
