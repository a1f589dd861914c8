/*
 * Declares the complete entry-level contract for IncomeTaxNEntrysTow over ICoreBillEntryBase. It
 * covers existence checks, single and collection lookups, key lists, inserts, updates and deletes.
 * Records are selected by IObjectPK, FilterInfo or OQL text. Collection lookups and
 * updateBigObject throw only BOSException, and everything else may also throw EASBizException.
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

public interface IIncomeTaxNEntrysTow extends ICoreBillEntryBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    /**
     * The lookups select one entry by key, by key with a selector, or by OQL.
     */
    public IncomeTaxNEntrysTowInfo getIncomeTaxNEntrysTowInfo(IObjectPK pk) throws BOSException, EASBizException;
    public IncomeTaxNEntrysTowInfo getIncomeTaxNEntrysTowInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public IncomeTaxNEntrysTowInfo getIncomeTaxNEntrysTowInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the key of the inserted entry. The overload taking a pk returns nothing.
     */
    public IObjectPK addnew(IncomeTaxNEntrysTowInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, IncomeTaxNEntrysTowInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, IncomeTaxNEntrysTowInfo model) throws BOSException, EASBizException;
    /**
     * Takes no pk, so the entry being changed is identified only by the model and the selector.
     */
    public void updatePartial(IncomeTaxNEntrysTowInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares no EASBizException, unlike the other writes.
     */
    public void updateBigObject(IObjectPK pk, IncomeTaxNEntrysTowInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * Returns keys matching the filter, ordered by the sorted columns.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sortedColumns) throws BOSException, EASBizException;
    public IncomeTaxNEntrysTowCollection getIncomeTaxNEntrysTowCollection() throws BOSException;
    public IncomeTaxNEntrysTowCollection getIncomeTaxNEntrysTowCollection(EntityViewInfo view) throws BOSException;
    public IncomeTaxNEntrysTowCollection getIncomeTaxNEntrysTowCollection(String oql) throws BOSException;
    /**
     * Filter and OQL deletes return a key array. The array-of-keys delete returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
