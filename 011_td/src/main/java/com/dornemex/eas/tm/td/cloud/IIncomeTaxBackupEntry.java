/*
 * Declares the full entry-level contract for IncomeTaxBackupEntry over ICoreBillEntryBase. That
 * means existence checks, lookups returning one info or a collection, key lists, two forms of
 * insert, full, partial and big-object updates, and four forms of delete. Records are selected by
 * IObjectPK, FilterInfo or OQL. Collection lookups and updateBigObject throw only BOSException.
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

public interface IIncomeTaxBackupEntry extends ICoreBillEntryBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    /**
     * The three lookups pick a single entry by key, by key with a selector, or by OQL text.
     */
    public IncomeTaxBackupEntryInfo getIncomeTaxBackupEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public IncomeTaxBackupEntryInfo getIncomeTaxBackupEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public IncomeTaxBackupEntryInfo getIncomeTaxBackupEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the new entry's key. The overload that takes a pk instead returns nothing.
     */
    public IObjectPK addnew(IncomeTaxBackupEntryInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, IncomeTaxBackupEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, IncomeTaxBackupEntryInfo model) throws BOSException, EASBizException;
    /**
     * No pk is passed, so only the model and the selector identify the entry to change.
     */
    public void updatePartial(IncomeTaxBackupEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares BOSException alone, with no EASBizException.
     */
    public void updateBigObject(IObjectPK pk, IncomeTaxBackupEntryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * Selects keys through a FilterInfo with ordering given by the sorter.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public IncomeTaxBackupEntryCollection getIncomeTaxBackupEntryCollection() throws BOSException;
    public IncomeTaxBackupEntryCollection getIncomeTaxBackupEntryCollection(EntityViewInfo view) throws BOSException;
    public IncomeTaxBackupEntryCollection getIncomeTaxBackupEntryCollection(String oql) throws BOSException;
    /**
     * The filter and OQL forms return the affected keys as an array. The array-of-keys form
     * returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
