/*
 * Declares the remote contract for ItemInfo records, which extends ITreeBase. Beside the CRUD
 * members addressed by IObjectPK, FilterInfo or OQL, it declares checkNumber, a lookup by sum-item
 * formula string, and cancel and cancelCancel. The last two take a raw Set of ids and return a raw
 * ArrayList, so element types are agreed between caller and implementation.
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
import com.dornemex.eas.framework.ITreeBase;
import java.util.ArrayList;
import java.util.Set;

/**
 * Extends ITreeBase, so implementations also carry the members that base declares.
 */
public interface IItem extends ITreeBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public ItemInfo getItemInfo(IObjectPK pk) throws BOSException, EASBizException;
    public ItemInfo getItemInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public ItemInfo getItemInfo(String oql) throws BOSException, EASBizException;
    /**
     * Returns the stored key; the two-argument addnew takes the key from the caller instead.
     */
    public IObjectPK addnew(ItemInfo info) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, ItemInfo info) throws BOSException, EASBizException;
    public void update(IObjectPK pk, ItemInfo info) throws BOSException, EASBizException;
    public void updatePartial(ItemInfo info, SelectorItemCollection selector) throws BOSException, EASBizException;
    public void updateBigObject(IObjectPK pk, ItemInfo info) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
    public ItemCollection getItemCollection() throws BOSException;
    public ItemCollection getItemCollection(EntityViewInfo view) throws BOSException;
    public ItemCollection getItemCollection(String oql) throws BOSException;
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
    /**
     * Takes a generic IObjectValue rather than ItemInfo, so any value type compiles here.
     */
    public boolean checkNumber(IObjectValue model) throws BOSException, EASBizException;
    /**
     * Takes the formula as a plain String and returns a typed ItemCollection rather than raw keys.
     */
    public ItemCollection getItemListBySumItemFormula(String sumItemFormula) throws BOSException, EASBizException;
    /**
     * Both idSet and the returned ArrayList are raw, so their element types are not checked.
     */
    public ArrayList cancel(Set idSet) throws BOSException, EASBizException;
    /**
     * Mirrors cancel in signature, taking a raw Set and returning a raw ArrayList with the same
     * exceptions.
     */
    public ArrayList cancelCancel(Set idSet) throws BOSException, EASBizException;
}
