/*
 * Declares the operations on RentalEstateInfo records as a core bill: lookup by key, filter or oql
 * string, insert, full and partial update, delete, key listing and collection queries. It adds
 * cancel, cancelCancel and batchDelete, each taking a raw Set of ids and returning a raw
 * ArrayList. Its shape matches IRealEstate except that it has no getRentArea.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

import java.util.ArrayList;
import java.util.Set;

/**
 * ICoreBillBase supplies the inherited part of the contract that implementations must also meet.
 */
public interface IRentalEstate extends ICoreBillBase
{
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
    public boolean exists(String oql) throws BOSException, EASBizException;
    public RentalEstateInfo getRentalEstateInfo(IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The selector chooses which fields to fetch.
     */
    public RentalEstateInfo getRentalEstateInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
    public RentalEstateInfo getRentalEstateInfo(String oql) throws BOSException, EASBizException;
    /**
     * The first insert returns the assigned key, and the second stores under a key supplied by the
     * caller.
     */
    public IObjectPK addnew(RentalEstateInfo model) throws BOSException, EASBizException;
    public void addnew(IObjectPK pk, RentalEstateInfo model) throws BOSException, EASBizException;
    public void update(IObjectPK pk, RentalEstateInfo model) throws BOSException, EASBizException;
    /**
     * The target record comes from the model itself, because no key argument exists.
     */
    public void updatePartial(RentalEstateInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
    /**
     * This update declares only BOSException.
     */
    public void updateBigObject(IObjectPK pk, RentalEstateInfo model) throws BOSException;
    public void delete(IObjectPK pk) throws BOSException, EASBizException;
    public IObjectPK[] getPKList() throws BOSException, EASBizException;
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sortColl) throws BOSException, EASBizException;
    public RentalEstateCollection getRentalEstateCollection() throws BOSException;
    public RentalEstateCollection getRentalEstateCollection(EntityViewInfo view) throws BOSException;
    public RentalEstateCollection getRentalEstateCollection(String oql) throws BOSException;
	/**
	 * The filter and oql forms return an IObjectPK array, and the other two delete forms return
	 * nothing.
	 */
	public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
	public IObjectPK[] delete(String oql)throws BOSException,EASBizException;
    public void delete(IObjectPK[] pks)throws BOSException,EASBizException;
    /**
     * The Set and ArrayList types are raw, so their element types must be agreed between caller
     * and implementation.
     */
    public ArrayList cancel(Set idSet) throws BOSException,EASBizException;
    public ArrayList cancelCancel(Set idSet) throws BOSException,EASBizException;
    public ArrayList batchDelete(Set idSet) throws BOSException,EASBizException;
}
