/*
 * Declares the service operations on check account records on top of ICoreBillBase. These cover
 * existence checks, single loads, inserts, full and partial updates, deletes, and key or
 * collection queries. Each is offered by primary key, by FilterInfo and often by an OQL string.
 * Every method declares BOSException, and most also declare EASBizException.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillBase;

/**
 * CheckAccount 业务接口
 */
public interface ICheckAccount extends ICoreBillBase
{
	/**
	 * The three exists overloads answer the same question, by key, by filter or by OQL text.
	 */
	public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
	public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
	public boolean exists(String oql) throws BOSException, EASBizException;
	public CheckAccountInfo getCheckAccountInfo(IObjectPK pk) throws BOSException, EASBizException;
	public CheckAccountInfo getCheckAccountInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
	public CheckAccountInfo getCheckAccountInfo(String oql) throws BOSException, EASBizException;
	/**
	 * Returns an IObjectPK for the new record; the overload below stores the model under a key the
	 * caller supplies.
	 */
	public IObjectPK addnew(CheckAccountInfo model) throws BOSException, EASBizException;
	public void addnew(IObjectPK pk, CheckAccountInfo model) throws BOSException, EASBizException;
	public void update(IObjectPK pk, CheckAccountInfo model) throws BOSException, EASBizException;
	/**
	 * Takes no key, so the record to change can only be identified from the model itself, which is
	 * passed along with a selector.
	 */
	public void updatePartial(CheckAccountInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
	/**
	 * Does not declare EASBizException, unlike update, so callers handle only BOSException here.
	 */
	public void updateBigObject(IObjectPK pk, CheckAccountInfo model) throws BOSException;
	public void delete(IObjectPK pk) throws BOSException, EASBizException;
	public IObjectPK[] getPKList() throws BOSException, EASBizException;
	public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
	/**
	 * The same key query as above, but narrowed by the filter and ordered by the sorter.
	 */
	public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
	/**
	 * The collection getters also declare only BOSException.
	 */
	public CheckAccountCollection getCheckAccountCollection() throws BOSException;
	public CheckAccountCollection getCheckAccountCollection(EntityViewInfo view) throws BOSException;
	public CheckAccountCollection getCheckAccountCollection(String oql) throws BOSException;
	/**
	 * The filter and OQL deletes return an IObjectPK array, while deleting a given array of keys
	 * returns nothing.
	 */
	public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
	public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
	public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
