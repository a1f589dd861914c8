/*
 * Declares the operations callers use on BackupDataTypeInfo records, on top of IDataBase.
 * Existence checks, single reads, key listings and deletes each have overloads that take an
 * IObjectPK, FilterInfo or EntityViewInfo criteria, or an OQL string, so the caller picks the form
 * that fits what it already holds. Writes take a BackupDataTypeInfo model, and three batch calls
 * take a Set of ids.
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

public interface IBackupDataType extends IDataBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public BackupDataTypeInfo getBackupDataTypeInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Adding a SelectorItemCollection names the fields to load; the plain key overload takes no
     * field list.
     */
    public BackupDataTypeInfo getBackupDataTypeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public BackupDataTypeInfo getBackupDataTypeInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns an IObjectPK, whereas the next overload receives the IObjectPK as an argument and
     * returns void.
     */
    public IObjectPK addnew(BackupDataTypeInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, BackupDataTypeInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, BackupDataTypeInfo model) throws BOSException, EASBizException;
    public void updatePartial(BackupDataTypeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, unlike update and updatePartial, so callers need not handle
     * EASBizException on this path.
     */
    public void updateBigObject(IObjectPK pk, BackupDataTypeInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sortCol) throws BOSException, EASBizException;
    /**
     * The three collection queries likewise declare only BOSException.
     */
    public BackupDataTypeCollection getBackupDataTypeCollection() throws BOSException;
    public BackupDataTypeCollection getBackupDataTypeCollection(EntityViewInfo view) throws BOSException;
    public BackupDataTypeCollection getBackupDataTypeCollection(String oql) throws BOSException;
    /**
     * The filter and OQL deletes return an IObjectPK array, while the array-taking delete below
     * returns void.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException;
    /**
     * cancel, cancelCancel and batchDelete share one signature shape: a raw Set in and a raw
     * ArrayList out, so element types are not checked by the compiler and callers must cast.
     */
    public ArrayList cancel(Set idList) throws BOSException, EASBizException;
    public ArrayList cancelCancel(Set idList) throws BOSException, EASBizException;
    public ArrayList batchDelete(Set idList) throws BOSException, EASBizException;
}
