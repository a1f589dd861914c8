/*
 * Declares the remote persistence contract for ItemDimMergeEntryInfo rows. It covers existence
 * checks, reads with an optional field selector, inserts, full and partial updates, key listings,
 * collection queries and deletes. Records are addressed by IObjectPK, FilterInfo or OQL.
 * EASBizException is declared on every member except updateBigObject and the collection getters.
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
 * Extends ICoreBillEntryBase, so the entry base's members apply in addition to these.
 */
public interface IItemDimMergeEntry extends ICoreBillEntryBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public ItemDimMergeEntryInfo getItemDimMergeEntryInfo(IObjectPK pk) throws BOSException, EASBizException;
    public ItemDimMergeEntryInfo getItemDimMergeEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public ItemDimMergeEntryInfo getItemDimMergeEntryInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the stored key, whereas addnew(pk, info) takes it as an argument and returns
     * nothing.
     */
    public IObjectPK addnew(ItemDimMergeEntryInfo info) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, ItemDimMergeEntryInfo info) throws BOSException, EASBizException;
    public void update(IObjectPK pk, ItemDimMergeEntryInfo info) throws BOSException, EASBizException;
    /**
     * No key parameter is taken, so the target must be carried by info, with the selector naming
     * the fields involved.
     */
    public void updatePartial(ItemDimMergeEntryInfo info, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, ItemDimMergeEntryInfo info) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * The sorter sets the order of the returned keys; the other two overloads cannot order them.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public ItemDimMergeEntryCollection getItemDimMergeEntryCollection() throws BOSException;
    public ItemDimMergeEntryCollection getItemDimMergeEntryCollection(EntityViewInfo view) throws BOSException;
    public ItemDimMergeEntryCollection getItemDimMergeEntryCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    /**
     * Returns nothing, while the filter and OQL deletes return the keys as an array.
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
