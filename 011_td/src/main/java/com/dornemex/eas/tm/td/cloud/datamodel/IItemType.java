/*
 * Declares the data-access contract for item type records on top of IDataBase. It offers existence
 * checks, reads, inserts, full and partial updates, deletes, and key or collection listings. It
 * adds checkNumber. Callers select records by IObjectPK, FilterInfo or OQL text.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;

/**
 * The CRUD methods are typed to ItemTypeInfo and ItemTypeCollection.
 */
public interface IItemType extends IDataBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public ItemTypeInfo getItemTypeInfo(IObjectPK pk) throws BOSException, EASBizException;
    public ItemTypeInfo getItemTypeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public ItemTypeInfo getItemTypeInfo(String oql) throws BOSException, EASBizException;
    public IObjectPK addnew(ItemTypeInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, ItemTypeInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, ItemTypeInfo model) throws BOSException, EASBizException;
    public void updatePartial(ItemTypeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Declares only BOSException, so callers need not handle EASBizException here.
     */
    public void updateBigObject(IObjectPK pk, ItemTypeInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    /**
     * The sorter orders the keys returned for the rows that match the filter.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public ItemTypeCollection getItemTypeCollection() throws BOSException;
    public ItemTypeCollection getItemTypeCollection(EntityViewInfo evi) throws BOSException;
    public ItemTypeCollection getItemTypeCollection(String oql) throws BOSException;
    /**
     * Filter and OQL deletes return an IObjectPK array; deleting a key array returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * The only method here that accepts a general IObjectValue rather than ItemTypeInfo, so any
     * value object can be passed in.
     */
    public boolean checkNumber(IObjectValue model) throws BOSException, EASBizException;
}
