/*
 * Declares the operations on BackupItemEntryInfo records, extending ICoreBillEntryBase rather than
 * IDataBase. It offers the same existence, read, insert, update, key-list, collection and delete
 * overloads as the sibling record contracts. It declares no Set-based batch calls.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

/**
 * The parent type is ICoreBillEntryBase, so members inherited from there come with this interface
 * as well.
 */
public interface IBackupItemEntry extends ICoreBillEntryBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public BackupItemEntryInfo getBackupItemEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The selector overload loads only the fields it names; the key-only and OQL overloads take no
     * field list.
     */
    public BackupItemEntryInfo getBackupItemEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public BackupItemEntryInfo getBackupItemEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns an IObjectPK; the following overload instead takes the key as input and returns
     * void.
     */
    public IObjectPK addnew(BackupItemEntryInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, BackupItemEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, BackupItemEntryInfo model) throws BOSException, EASBizException;
    public void updatePartial(BackupItemEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Narrower throws clause than update: only BOSException.
     */
    public void updateBigObject(IObjectPK pk, BackupItemEntryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sortCol) throws BOSException, EASBizException;
    /**
     * All three collection getters declare BOSException alone.
     */
    public BackupItemEntryCollection getBackupItemEntryCollection() throws BOSException;
    public BackupItemEntryCollection getBackupItemEntryCollection(EntityViewInfo view) throws BOSException;
    public BackupItemEntryCollection getBackupItemEntryCollection(String oql) throws BOSException;
    /**
     * Filter and OQL deletes return an IObjectPK array; deleting by an explicit array of keys
     * returns void.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
}
