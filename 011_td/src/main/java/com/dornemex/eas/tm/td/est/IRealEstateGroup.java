/*
 * Declares the operations on RealEstateGroupInfo records, which sit in a tree because the
 * interface extends ITreeBase rather than a bill base. Besides lookup by key, filter or oql
 * string, insert, full and partial update, delete and collection queries, it offers cancel,
 * cancelCancel and deleteBatch over a Set of ids, each returning an ArrayList. Its bulk delete is
 * named deleteBatch, whereas IRealEstate and IRentalEstate call theirs batchDelete, so shared
 * caller code cannot use one name for all three.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ITreeBase;

import java.util.ArrayList;
import java.util.Set;

/**
 * ITreeBase is the parent contract here, so implementations also carry its tree operations.
 */
public interface IRealEstateGroup extends ITreeBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public RealEstateGroupInfo getRealEstateGroupInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The selector restricts which fields are loaded.
     */
    public RealEstateGroupInfo getRealEstateGroupInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public RealEstateGroupInfo getRealEstateGroupInfo(String oql) throws BOSException, EASBizException;
    /**
     * This insert returns the generated key, and the next one uses a key the caller gives.
     */
    public IObjectPK addnew(RealEstateGroupInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, RealEstateGroupInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, RealEstateGroupInfo model) throws BOSException, EASBizException;
    /**
     * The record to update is taken from the model, since no key is passed.
     */
    public void updatePartial(RealEstateGroupInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * Only BOSException can leave this method.
     */
    public void updateBigObject(IObjectPK pk, RealEstateGroupInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sortColl) throws BOSException, EASBizException;
    public RealEstateGroupCollection getRealEstateGroupCollection() throws BOSException;
    public RealEstateGroupCollection getRealEstateGroupCollection(EntityViewInfo view) throws BOSException;
    public RealEstateGroupCollection getRealEstateGroupCollection(String oql) throws BOSException;
	/**
	 * The filter and oql deletes hand back an IObjectPK array, while the key and key-array deletes
	 * return nothing.
	 */
	public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
	public IObjectPK[] delete(String oql)throws BOSException,EASBizException;
    public void delete(IObjectPK[] pks)throws BOSException,EASBizException;
    public ArrayList cancel(Set idSet) throws BOSException,EASBizException;
    public ArrayList cancelCancel(Set idSet) throws BOSException,EASBizException;
    /**
     * This bulk delete is named deleteBatch, not batchDelete as on the sibling real estate
     * interfaces. Like cancel and cancelCancel, it uses raw Set and ArrayList types.
     */
    public ArrayList deleteBatch(Set idSet) throws BOSException,EASBizException;
}
