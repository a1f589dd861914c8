/*
 * Service interface for contract performance records, extending IObjectBase. It declares reads by
 * key, filter or OQL, key listings, collection queries and two insert forms.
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

/**
 * Besides what IObjectBase provides, this interface adds no update or delete methods of its own,
 * unlike IContract.
 */
public interface IContractPerformance extends IObjectBase {
	public boolean exists(IObjectPK pk) throws BOSException, EASBizException;

	public boolean exists(FilterInfo filter) throws BOSException,
			EASBizException;

	public boolean exists(String oql) throws BOSException, EASBizException;

	public ContractPerformanceInfo getContractPerformanceInfo(IObjectPK pk)
			throws BOSException, EASBizException;

	/**
	 * This overload adds a selector next to the key. The OQL overload below takes a query string
	 * instead.
	 */
	public ContractPerformanceInfo getContractPerformanceInfo(IObjectPK pk,
			SelectorItemCollection selector) throws BOSException,
			EASBizException;

	public ContractPerformanceInfo getContractPerformanceInfo(String oql)
			throws BOSException, EASBizException;

	public IObjectPK[] getPKList() throws BOSException, EASBizException;

	public IObjectPK[] getPKList(String oql) throws BOSException,
			EASBizException;

	public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter)
			throws BOSException, EASBizException;

	/**
	 * The collection getters declare only BOSException, while the single-record reads also declare
	 * EASBizException.
	 */
	public ContractPerformanceCollection getContractPerformanceCollection()
			throws BOSException;

	public ContractPerformanceCollection getContractPerformanceCollection(
			EntityViewInfo view) throws BOSException;

	public ContractPerformanceCollection getContractPerformanceCollection(
			String oql) throws BOSException;

	/**
	 * This overload returns the generated key. The overload below takes a key from the caller.
	 */
	public IObjectPK addnew(ContractPerformanceInfo model) throws BOSException,
			EASBizException;

	public void addnew(IObjectPK pk, ContractPerformanceInfo model)
			throws BOSException, EASBizException;
}
