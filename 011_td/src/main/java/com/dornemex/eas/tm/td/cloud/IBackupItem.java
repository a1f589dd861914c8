/*
 * Declares the operations on BackupItemInfo records over IDataBase, with the same signature layout
 * as the BackupDataTypeInfo contract. Lookups, key listings and deletes are overloaded by
 * IObjectPK, by FilterInfo or EntityViewInfo, and by OQL string. Model-based inserts and updates
 * sit beside three Set-based batch calls.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

import java.util.ArrayList;
import java.util.Set;

public interface IBackupItem extends IDataBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public BackupItemInfo getBackupItemInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The SelectorItemCollection argument limits which fields are loaded; the other two read
     * overloads take none.
     */
    public BackupItemInfo getBackupItemInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public BackupItemInfo getBackupItemInfo(String oql) throws BOSException, EASBizException;
    /**
     * The two addnew forms differ in where the key comes from: this one returns an IObjectPK, the
     * next takes one and returns void.
     */
    public IObjectPK addnew(BackupItemInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, BackupItemInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, BackupItemInfo model) throws BOSException, EASBizException;
    public void updatePartial(BackupItemInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Only BOSException is declared here, so a caller's catch for EASBizException does not apply
     * to this call.
     */
    public void updateBigObject(IObjectPK pk, BackupItemInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sortCol) throws BOSException, EASBizException;
    /**
     * Collection reads declare BOSException alone, not EASBizException.
     */
    public BackupItemCollection getBackupItemCollection() throws BOSException;
    public BackupItemCollection getBackupItemCollection(EntityViewInfo view) throws BOSException;
    public BackupItemCollection getBackupItemCollection(String oql) throws BOSException;
    /**
     * Returns an IObjectPK array for filter and OQL deletes; the delete(IObjectPK[]) form returns
     * nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
    /**
     * The three batch calls take an untyped Set and return an untyped ArrayList, so callers cast
     * the elements themselves.
     */
    public ArrayList cancel(Set idList) throws BOSException, EASBizException;
    public ArrayList cancelCancel(Set idList) throws BOSException, EASBizException;
    public ArrayList batchDelete(Set idList) throws BOSException, EASBizException;
}
