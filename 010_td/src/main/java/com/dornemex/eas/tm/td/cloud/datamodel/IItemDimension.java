/*
 * Declares the business operations for ItemDimensionInfo records on top of ICoreBillBase:
 * existence checks, reads, inserts, updates, deletes, key and collection listings, a number check,
 * and cancel and undo-cancel. Most operations are overloaded so a record can be picked by primary
 * key, by FilterInfo, or by an OQL string. Every method declares BOSException, and all but the
 * big-object update and the collection queries also declare EASBizException.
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
import com.dornemex.eas.framework.ICoreBillBase;

import java.util.ArrayList;
import java.util.Set;

public interface IItemDimension extends ICoreBillBase
{
    /**
     * The three existence checks differ only in how the record is selected: by key, by filter, or
     * by OQL query text.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public ItemDimensionInfo getItemDimensionInfo(IObjectPK pk) throws BOSException, EASBizException;
    public ItemDimensionInfo getItemDimensionInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public ItemDimensionInfo getItemDimensionInfo(String oql) throws BOSException, EASBizException;
    /**
     * This insert returns an IObjectPK, while the overload below takes the key from the caller and
     * returns nothing.
     */
    public IObjectPK addnew(ItemDimensionInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, ItemDimensionInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, ItemDimensionInfo model) throws BOSException, EASBizException;
    /**
     * Unlike update, no key is passed here, so the model and the selector are the only inputs.
     */
    public void updatePartial(ItemDimensionInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Only BOSException is declared, so callers of this update need not catch EASBizException.
     */
    public void updateBigObject(IObjectPK pk, ItemDimensionInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    /**
     * The collection queries also declare only BOSException; they take no criteria, an
     * EntityViewInfo, or an OQL string.
     */
    public ItemDimensionCollection getItemDimensionCollection() throws BOSException;
    public ItemDimensionCollection getItemDimensionCollection(EntityViewInfo view) throws BOSException;
    public ItemDimensionCollection getItemDimensionCollection(String oql) throws BOSException;

    /**
     * Deleting by filter or by OQL returns a key array, whereas deleting a caller-supplied key
     * array returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter)throws BOSException,EASBizException;
    public IObjectPK[] delete(String oql)throws BOSException,EASBizException;
    public void delete(IObjectPK[] arrayPK)throws BOSException,EASBizException;
    public boolean checkNumber(IObjectValue caller)throws BOSException,EASBizException;
    /**
     * Both cancel methods take an untyped Set and return a raw ArrayList, so element types are not
     * checked at compile time.
     */
    public ArrayList cancel(Set idSet)throws BOSException,EASBizException;
    public ArrayList cancelCancel(Set idSet)throws BOSException,EASBizException;
}
