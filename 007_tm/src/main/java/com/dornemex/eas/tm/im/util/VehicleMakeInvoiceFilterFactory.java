/*
 * Builds the BOS query filters used to pick companies, customers, suppliers, vehicles and tax
 * classification codes when making vehicle invoices. Each method creates and returns a new
 * FilterInfo, so callers can change the result without affecting later calls. Only the company
 * filter calls out: it fetches the orgs the user is authorized for through the IM facade. The
 * vehicle buyer and product filters limit a vehicle's company, and the product filter also its
 * customer, to the given one or an unset one. They do this by merging an OR subfilter with AND.
 */
package com.dornemex.eas.tm.im.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.util.StringUtils;

import java.util.HashSet;
import java.util.Set;

public class VehicleMakeInvoiceFilterFactory {
	/**
	 * Created eagerly. The class has no fields besides this one, so the shared instance carries no
	 * state between callers.
	 */
	private static VehicleMakeInvoiceFilterFactory instance = new VehicleMakeInvoiceFilterFactory();

	private VehicleMakeInvoiceFilterFactory() {
	}

	/** 获得单例 **/
	public static VehicleMakeInvoiceFilterFactory getInstance() {
		return instance;
	}

	/**
	 * 按权限项构造有权限的公司filter
	 **/
	public FilterInfo getCompanyFilter(String permItem) throws EASBizException, BOSException {
		// Makes a remote facade call on every invocation. Failures come back as the declared
		// EASBizException or BOSException.
		OrgUnitCollection orgs = IMFacadeFactory.getRemoteInstance().getAuthOrgsByType(OrgType.Company, permItem);
		// A HashSet, so an org id that appears twice is only listed once in the INCLUDE list.
		Set CompanyIds = new HashSet();
		// 占位id，保证集合不为空
		CompanyIds.add("111111111111111111111111111=");
		OrgUnitInfo org = null;
        for(int i=0,size = orgs.size();i<size;i++){
        	org=orgs.get(i);
        	CompanyIds.add(org.getId().toString());
        }
		FilterInfo filter = new FilterInfo();
		// Matches records whose id is any of the collected ids. If the user has no authorized
		// company, only the fixed entry is left, and that is not an org id from the facade.
		filter.getFilterItems().add(new FilterItemInfo("id",CompanyIds,CompareType.INCLUDE));
		return filter;
	}

	

	/**
	 * 客户构造filter
	 * 
	 **/
	public FilterInfo getCustomerFilter(String companyId) throws EASBizException, BOSException {
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id", companyId, CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("usedStatus", Integer.valueOf(1), CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("CustomerCompanyInfo.usingStatus",
				Integer.valueOf(0), CompareType.EQUALS));
		return filter;
	}

	/**
	 * 供应商构造filter
	 * 
	 **/
	public FilterInfo getSupplierFilter(String companyId) throws EASBizException, BOSException {
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id", companyId, CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("usedStatus", Integer.valueOf(1), CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("supplierCompany.usingStatus",
				Integer.valueOf(0), CompareType.EQUALS));
		return filter;
	}

	/**
	 * 车辆购买方构造filter
	 * 
	 **/
	public FilterInfo getBuyerNameFilter(String companyId, String customerId) throws EASBizException, BOSException {
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("isVehicle", true, CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("status", "0", CompareType.EQUALS));
		// A null or empty customerId adds no customer condition, so vehicles of every customer
		// pass.
		if (!StringUtils.isEmpty(customerId)) {
			filter.getFilterItems().add(new FilterItemInfo("customer.id", customerId, CompareType.EQUALS));
		}

		if (!StringUtils.isEmpty(companyId)) {
			// This subfilter is only built for a non-empty companyId. With companyId "A", the mask
			// gives company.id = "A" or company.id is null, and that group is ANDed with the items
			// above.
			FilterInfo filterInfo = new FilterInfo();
			filterInfo.getFilterItems().add(new FilterItemInfo("company.id", companyId, CompareType.EQUALS));
			filterInfo.getFilterItems().add(new FilterItemInfo("company.id", null, CompareType.IS));
			filterInfo.setMaskString("#0 or #1");
			filter.mergeFilter(filterInfo, "and");
		}
		return filter;
	}

	/**
	 * 车辆分录构造filter
	 * 
	 **/
	public FilterInfo getProductCodeFilter(String companyId, String customerId) throws EASBizException, BOSException {
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("isVehicle", true, CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("status", 0, CompareType.EQUALS));
		// 公司为空或者为传入的公司
		if (!StringUtils.isEmpty(companyId)) {
			FilterInfo filterInfo = new FilterInfo();
			filterInfo.getFilterItems().add(new FilterItemInfo("company.id", companyId, CompareType.EQUALS));
			filterInfo.getFilterItems().add(new FilterItemInfo("company.id", null, CompareType.IS));
			filterInfo.setMaskString("#0 or #1");
			filter.mergeFilter(filterInfo, "and");
		}
		// 车辆的客户可以为空，也可以为当前的客户
		if (!StringUtils.isEmpty(customerId)) {
			FilterInfo filterInfo = new FilterInfo();
			filterInfo.getFilterItems().add(new FilterItemInfo("customer.id", customerId, CompareType.EQUALS));
			filterInfo.getFilterItems().add(new FilterItemInfo("customer.id", null, CompareType.IS));
			filterInfo.setMaskString("#0 or #1");
			filter.mergeFilter(filterInfo, "and");
		}
		return filter;
	}

	/**
	 * 分类编码构造filter
	 * 
	 **/
	public FilterInfo getTaxClassificationCodeFilter() throws EASBizException, BOSException {
		FilterInfo filter = new FilterInfo();
		// Matches only leaf classification nodes whose simple name equals this literal, so parent
		// category nodes are excluded.
		filter.getFilterItems().add(new FilterItemInfo("simpleName", "机动车", CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("isLeaf", true, CompareType.EQUALS));
		return filter;
	}
	
}
