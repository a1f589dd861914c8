/*
 * Service interface for contract records, extending IObjectBase. It offers existence checks, reads
 * returning ContractInfo or ContractCollection, inserts, updates and deletes. Records can be
 * addressed by primary key, FilterInfo or OQL text.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IObjectBase;

public interface IContract extends IObjectBase {
	/**
	 * The three exists overloads mirror the lookup forms used across this interface: key, filter
	 * and OQL.
	 */
	public boolean exists(IObjectPK pk) throws BOSException, EASBizException;

	public boolean exists(FilterInfo filter) throws BOSException,
			EASBizException;

	public boolean exists(String oql) throws BOSException, EASBizException;

	public ContractInfo getContractInfo(IObjectPK pk) throws BOSException,
			EASBizException;

	/**
	 * This overload takes a SelectorItemCollection alongside the key. The other two
	 * getContractInfo forms do not.
	 */
	public ContractInfo getContractInfo(IObjectPK pk,
			SelectorItemCollection selector) throws BOSException,
			EASBizException;

	public ContractInfo getContractInfo(String oql) throws BOSException,
			EASBizException;

	/**
	 * This overload returns the new key. The overload below takes a key supplied by the caller and
	 * returns nothing.
	 */
	public IObjectPK addnew(ContractInfo model) throws BOSException,
			EASBizException;

	public void addnew(IObjectPK pk, ContractInfo model) throws BOSException,
			EASBizException;

	public void update(IObjectPK pk, ContractInfo model) throws BOSException,
			EASBizException;

	/**
	 * Takes no key. The model and the selector identify what is written.
	 */
	public void updatePartial(ContractInfo model, SelectorItemCollection selector)
			throws BOSException, EASBizException;

	/**
	 * Declares only BOSException, unlike update and updatePartial.
	 */
	public void updateBigObject(IObjectPK pk, ContractInfo model)
			throws BOSException;

	/**
	 * This single-key delete returns nothing. The filter and OQL overloads below return key
	 * arrays.
	 */
	public void delete(IObjectPK pk) throws BOSException, EASBizException;

	public IObjectPK[] getPKList() throws BOSException, EASBizException;

	public IObjectPK[] getPKList(String oql) throws BOSException,
			EASBizException;

	public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter)
			throws BOSException, EASBizException;

	/**
	 * The collection getters declare only BOSException.
	 */
	public ContractCollection getContractCollection() throws BOSException;

	public ContractCollection getContractCollection(EntityViewInfo view)
			throws BOSException;

	public ContractCollection getContractCollection(String oql)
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
