/*
 * Declares the operations callers can run on FieldsMappingInfo records identified by IObjectPK,
 * and extends ICoreBillEntryBase. Existence checks, single reads, key lists and
 * FieldsMappingCollection reads can be driven by a key, a filter or view, or an oql string.
 * Inserts, full and partial updates, updateBigObject and four delete overloads cover writes. Apart
 * from updateBigObject and the collection getters, every method declares EASBizException as well
 * as BOSException.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

/**
 * The parent is ICoreBillEntryBase, a different base from the IDataBase, ICoreBase and ITreeBase
 * used by the other interfaces in this package.
 */
public abstract interface IFieldsMapping extends ICoreBillEntryBase
{
    public abstract boolean exists(IObjectPK pk) throws BOSException, EASBizException;

    public abstract boolean exists(FilterInfo filter) throws BOSException, EASBizException;

    public abstract boolean exists(String oql) throws BOSException, EASBizException;

    public abstract FieldsMappingInfo getFieldsMappingInfo(IObjectPK pk) throws BOSException, EASBizException;

    /**
     * Takes a SelectorItemCollection with the key, so the caller can pass a selector along with
     * it.
     */
    public abstract FieldsMappingInfo getFieldsMappingInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;

    public abstract FieldsMappingInfo getFieldsMappingInfo(String oql) throws BOSException, EASBizException;

    /**
     * Returns the new record's IObjectPK, while the overload below takes a key from the caller and
     * returns void.
     */
    public abstract IObjectPK addnew(FieldsMappingInfo model) throws BOSException, EASBizException;

    public abstract void addnew(IObjectPK pk, FieldsMappingInfo model) throws BOSException, EASBizException;

    public abstract void update(IObjectPK pk, FieldsMappingInfo model) throws BOSException, EASBizException;

    /**
     * Takes the model and a selector but no key argument, unlike update.
     */
    public abstract void updatePartial(FieldsMappingInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;

    public abstract void updateBigObject(IObjectPK pk, FieldsMappingInfo model) throws BOSException;

    public abstract void delete(IObjectPK pk) throws BOSException, EASBizException;

    public abstract IObjectPK[] getPKList() throws BOSException, EASBizException;

    public abstract IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;

    /**
     * Combines a FilterInfo with a SorterItemCollection; the other key-list forms take nothing or
     * an oql string.
     */
    public abstract IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;

    public abstract FieldsMappingCollection getFieldsMappingCollection() throws BOSException;

    public abstract FieldsMappingCollection getFieldsMappingCollection(EntityViewInfo view) throws BOSException;

    public abstract FieldsMappingCollection getFieldsMappingCollection(String oql) throws BOSException;

    /**
     * Filter and oql deletes return IObjectPK[]; deleting by one key or by a key array returns
     * void.
     */
    public abstract IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;

    public abstract IObjectPK[] delete(String oql) throws BOSException, EASBizException;

    public abstract void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
