/*
 * Declares the service operations on check base records over ICoreBillBase, so one implementation
 * covers lookups, inserts, updates, deletes and queries. Most operations come as overloads
 * addressed by IObjectPK, by FilterInfo or by OQL text. All of them declare BOSException, and most
 * also declare EASBizException.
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
 * CheckBase 业务接口
 */
public interface ICheckBase extends ICoreBillBase
{
	public boolean exists(IObjectPK pk) throws BOSException, EASBizException;
	public boolean exists(FilterInfo filter) throws BOSException, EASBizException;
	public boolean exists(String oql) throws BOSException, EASBizException;
	/**
	 * Loads one record by key, by key with a selector, or by OQL.
	 */
	public CheckBaseInfo getCheckBaseInfo(IObjectPK pk) throws BOSException, EASBizException;
	public CheckBaseInfo getCheckBaseInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException;
	public CheckBaseInfo getCheckBaseInfo(String oql) throws BOSException, EASBizException;
	/**
	 * There are two insert forms: this one returns an IObjectPK, and the next one takes the key
	 * from the caller.
	 */
	public IObjectPK addnew(CheckBaseInfo model) throws BOSException, EASBizException;
	public void addnew(IObjectPK pk, CheckBaseInfo model) throws BOSException, EASBizException;
	public void update(IObjectPK pk, CheckBaseInfo model) throws BOSException, EASBizException;
	/**
	 * Has no key argument, so the target record must be identified by the model passed in.
	 */
	public void updatePartial(CheckBaseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException;
	/**
	 * Declares only BOSException, unlike update, so callers need no EASBizException handling here.
	 */
	public void updateBigObject(IObjectPK pk, CheckBaseInfo model) throws BOSException;
	public void delete(IObjectPK pk) throws BOSException, EASBizException;
	public IObjectPK[] getPKList() throws BOSException, EASBizException;
	public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException;
	/**
	 * Narrows the returned keys by the filter and orders them by the sorter.
	 */
	public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException;
	/**
	 * The collection getters declare only BOSException.
	 */
	public CheckBaseCollection getCheckBaseCollection() throws BOSException;
	public CheckBaseCollection getCheckBaseCollection(EntityViewInfo view) throws BOSException;
	public CheckBaseCollection getCheckBaseCollection(String oql) throws BOSException;
	/**
	 * The filter and OQL deletes return IObjectPK arrays, while the delete taking an array of keys
	 * returns void.
	 */
	public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException;
	public IObjectPK[] delete(String oql) throws BOSException, EASBizException;
	public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException;
}
