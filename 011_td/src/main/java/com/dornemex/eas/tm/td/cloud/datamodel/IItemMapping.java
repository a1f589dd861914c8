/*
 * Declares the data-access contract for item mapping records on top of ICoreBase. It offers
 * existence checks, reads, inserts, full and partial updates, deletes, and key or collection
 * listings. Each operation can target one record by IObjectPK or a set by FilterInfo or OQL text.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;

/**
 * The methods repeat the generic base operations with ItemMappingInfo and ItemMappingCollection as
 * the concrete types.
 */
public interface IItemMapping extends ICoreBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public ItemMappingInfo getItemMappingInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The selector limits which fields are loaded for the record with this key.
     */
    public ItemMappingInfo getItemMappingInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public ItemMappingInfo getItemMappingInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(ItemMappingInfo model) throws BOSException, EASBizException;
    /**
     * Inserts under a key the caller supplies; the single-argument addnew instead returns the key.
     */
    public void addnew(IObjectPK pk, ItemMappingInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, ItemMappingInfo model) throws BOSException, EASBizException;
    public void updatePartial(ItemMappingInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, unlike update, which also declares EASBizException.
     */
    public void updateBigObject(IObjectPK pk, ItemMappingInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * The sorter orders the returned keys of the rows that match the filter.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public ItemMappingCollection getItemMappingCollection() throws BOSException;
    public ItemMappingCollection getItemMappingCollection(EntityViewInfo evi) throws BOSException;
    public ItemMappingCollection getItemMappingCollection(String oql) throws BOSException;
    /**
     * Set deletes return an IObjectPK array, but deleting a key array returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
