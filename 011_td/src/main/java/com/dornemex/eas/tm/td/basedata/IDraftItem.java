/*
 * Declares the operations callers can run on DraftItemInfo records identified by IObjectPK, and
 * extends ITreeBase. Besides the usual reads, inserts, updates and deletes, it adds string-keyed
 * methods. Some take an id and org id (active, inActive, one remove overload). Others also take a
 * data type (deleteOtherData, copyDataSourceAndTakeDataCondition). A second remove overload takes
 * a raw Map and returns a raw ArrayList. Each added method declares both BOSException and
 * EASBizException.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ITreeBase;

import java.util.ArrayList;
import java.util.Map;

/**
 * The parent is ITreeBase, unlike the other interfaces in this package, which extend IDataBase,
 * ICoreBase or ICoreBillEntryBase.
 */
public abstract interface IDraftItem extends ITreeBase
{
    public abstract boolean exists(IObjectPK pk) throws BOSException, EASBizException;

    public abstract boolean exists(FilterInfo filter) throws BOSException, EASBizException;

    public abstract boolean exists(String oql) throws BOSException, EASBizException;

    public abstract DraftItemInfo getDraftItemInfo(IObjectPK pk) throws BOSException, EASBizException;

    /**
     * Takes a SelectorItemCollection with the key, so the caller can pass a selector along with
     * it.
     */
    public abstract DraftItemInfo getDraftItemInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;

    public abstract DraftItemInfo getDraftItemInfo(String oql) throws BOSException, EASBizException;

    /**
     * Returns the inserted record's IObjectPK; the overload below takes the key as input.
     */
    public abstract IObjectPK addnew(DraftItemInfo model) throws BOSException, EASBizException;

    public abstract void addnew(IObjectPK pk, DraftItemInfo model) throws BOSException, EASBizException;

    public abstract void update(IObjectPK pk, DraftItemInfo model) throws BOSException, EASBizException;

    public abstract void updatePartial(DraftItemInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;

    /**
     * Declares only BOSException, like the three collection getters.
     */
    public abstract void updateBigObject(IObjectPK pk, DraftItemInfo model) throws BOSException;

    public abstract void delete(IObjectPK pk) throws BOSException, EASBizException;

    public abstract IObjectPK[] getPKList() throws BOSException, EASBizException;

    public abstract IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;

    public abstract IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;

    public abstract DraftItemCollection getDraftItemCollection() throws BOSException;

    public abstract DraftItemCollection getDraftItemCollection(EntityViewInfo view) throws BOSException;

    public abstract DraftItemCollection getDraftItemCollection(String oql) throws BOSException;

    /**
     * Filter and oql deletes return an IObjectPK array; single-key and key-array deletes return
     * void.
     */
    public abstract IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;

    public abstract IObjectPK[] delete(String oql) throws BOSException, EASBizException;

    public abstract void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;

    /**
     * Returns a boolean, unlike the void-returning active, inActive and single-record remove.
     */
    public abstract boolean deleteOtherData(String draftItemId, String orgId, String dataType) throws BOSException, EASBizException;

    /**
     * active and inActive share the same two-string signature, id and orgId, and both return void.
     */
    public abstract void active(String id, String orgId) throws BOSException, EASBizException;

    public abstract void inActive(String id, String orgId) throws BOSException, EASBizException;

    /**
     * This remove overload takes a raw Map and returns a raw ArrayList, so both the keys it reads
     * and the element types it returns are unchecked at compile time.
     */
    public abstract ArrayList remove(Map param) throws BOSException, EASBizException;

    public abstract void remove(String id, String orgId) throws BOSException, EASBizException;

    /**
     * Takes two ids, sourceId and targetId, plus orgId and dataType, and returns void.
     */
    public abstract void copyDataSourceAndTakeDataCondition(String sourceId, String targetId, String orgId, String dataType) throws BOSException, EASBizException;
}
