/*
 * Declares the data-access contract for item dimension entry records, built on the entry-level
 * base ICoreBillEntryBase. It covers existence checks, single-record reads, inserts, full and
 * partial updates, deletes, and listings of keys or whole collections. Each operation is
 * overloaded by how the caller identifies rows: an IObjectPK for one record, or a FilterInfo or
 * OQL string for a set.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

/**
 * Every method returns or accepts ItemDimensionEntryInfo and ItemDimensionEntryCollection, so
 * callers need no casts from the generic base types.
 */
public interface IItemDimensionEntry extends ICoreBillEntryBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public ItemDimensionEntryInfo getItemDimensionEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public ItemDimensionEntryInfo getItemDimensionEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public ItemDimensionEntryInfo getItemDimensionEntryInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(ItemDimensionEntryInfo model) throws BOSException, EASBizException;
    /**
     * Unlike the single-argument addnew, this overload takes the key from the caller and returns
     * nothing.
     */
    public void addnew(IObjectPK pk, ItemDimensionEntryInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, ItemDimensionEntryInfo model) throws BOSException, EASBizException;
    /**
     * Has no key argument, unlike update; the selector names which fields of the model are
     * written.
     */
    public void updatePartial(ItemDimensionEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, so no EASBizException handler is needed around it.
     */
    public void updateBigObject(IObjectPK pk, ItemDimensionEntryInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /**
     * The collection getters also declare only BOSException, while the key listings and reads
     * above also declare EASBizException.
     */
    public ItemDimensionEntryCollection getItemDimensionEntryCollection() throws BOSException;
    public ItemDimensionEntryCollection getItemDimensionEntryCollection(EntityViewInfo evi) throws BOSException;
    public ItemDimensionEntryCollection getItemDimensionEntryCollection(String oql) throws BOSException;
    /**
     * Deletes by filter or OQL return an IObjectPK array, while deletes by one key or by a key
     * array return nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
	public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
