/*
 * Defines the storage contract for write-back definition records, typed to WriteBackDefInfo and
 * WriteBackDefCollection on top of ICoreBase. Records are reached by primary key, FilterInfo or
 * OQL string, for existence tests, reads, key lists and deletes.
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
     * Existence can be tested three ways: by key, by filter or by OQL text.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public WriteBackDefInfo getWriteBackDefInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The selector overload passes a SelectorItemCollection along with the key.
     */
    public WriteBackDefInfo getWriteBackDefInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public WriteBackDefInfo getWriteBackDefInfo(String oql) throws BOSException, EASBizException;
    /**
     * One overload returns the new record's key; the other takes the key from the caller.
     */
    public IObjectPK addnew(WriteBackDefInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, WriteBackDefInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, WriteBackDefInfo model) throws BOSException, EASBizException;
    /**
     * Takes a selector together with the model, unlike update, which takes a key.
     */
    public void updatePartial(WriteBackDefInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, WriteBackDefInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * Only this key-list overload accepts an ordering.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection orderBy) throws BOSException, EASBizException;
    public WriteBackDefCollection getWriteBackDefCollection() throws BOSException;
    public WriteBackDefCollection getWriteBackDefCollection(EntityViewInfo view) throws BOSException;
    public WriteBackDefCollection getWriteBackDefCollection(String oql) throws BOSException;
    /**
     * Filter and OQL deletes return an array of keys, while the key-array delete returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
}
