/*
 * Service interface for collect unit entry records, extending ICoreBillEntryBase. It declares
 * existence checks, single-record reads, inserts, updates, deletes and list/collection queries.
 * Records can be addressed by primary key, FilterInfo or an OQL string.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;

public interface ICollectUnitEntry extends ICoreBillEntryBase {
	/**
	 * The three exists overloads select records by primary key, by filter or by OQL text.
	 */
	public boolean exists(IObjectPK pk) throws BOSException, EASBizException;

	public boolean exists(FilterInfo filter) throws BOSException,
			EASBizException;

	public boolean exists(String oql) throws BOSException, EASBizException;

	public CollectUnitEntryInfo getCollectUnitEntryInfo(IObjectPK pk)
			throws BOSException, EASBizException;

	/**
	 * This overload adds a SelectorItemCollection next to the primary key. The other two take only
	 * a key or an OQL string.
	 */
	public CollectUnitEntryInfo getCollectUnitEntryInfo(IObjectPK pk,
			SelectorItemCollection selector) throws BOSException,
			EASBizException;

	public CollectUnitEntryInfo getCollectUnitEntryInfo(String oql)
			throws BOSException, EASBizException;

	/**
	 * This overload returns the primary key. The overload below takes a key supplied by the caller
	 * and returns nothing.
	 */
	public IObjectPK addnew(CollectUnitEntryInfo model) throws BOSException,
			EASBizException;

	public void addnew(IObjectPK pk, CollectUnitEntryInfo model)
			throws BOSException, EASBizException;

	public void update(IObjectPK pk, CollectUnitEntryInfo model)
			throws BOSException, EASBizException;

	/**
	 * Takes no primary key. The record and the fields to write come from the model and the
	 * selector.
	 */
	public void updatePartial(CollectUnitEntryInfo model,
			SelectorItemCollection selector) throws BOSException,
			EASBizException;

	/**
	 * Declares only BOSException, unlike the other write methods, which also declare
	 * EASBizException.
	 */
	public void updateBigObject(IObjectPK pk, CollectUnitEntryInfo model)
			throws BOSException;

	public void delete(IObjectPK pk) throws BOSException, EASBizException;

	public IObjectPK[] getPKList() throws BOSException, EASBizException;

	public IObjectPK[] getPKList(String oql) throws BOSException,
			EASBizException;

	/**
	 * Takes a filter and a sorter together, so the order of the returned keys can be set.
	 */
	public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter)
			throws BOSException, EASBizException;

	/**
	 * The collection getters declare only BOSException. They never throw EASBizException.
	 */
	public CollectUnitEntryCollection getCollectUnitEntryCollection()
			throws BOSException;

	public CollectUnitEntryCollection getCollectUnitEntryCollection(
			EntityViewInfo view) throws BOSException;

	public CollectUnitEntryCollection getCollectUnitEntryCollection(String oql)
			throws BOSException;

	/**
	 * delete by filter
	 * 
	 * @param filter
	 * @throws BOSException
	 * @throws EASBizException
	 */
	public IObjectPK[] delete(FilterInfo filter) throws BOSException,
			EASBizException;

	/**
	 * delete by oql
	 * 
	 * @param oql
	 * @throws BOSException
	 * @throws EASBizException
	 */
	public IObjectPK[] delete(String oql) throws BOSException, EASBizException;

	/**
	 * batch delete
	 * 
	 * @param arrayPK
	 * @throws BOSException
	 * @throws EASBizException
	 */
	public void delete(IObjectPK[] arrayPK) throws BOSException,
			EASBizException;
}
