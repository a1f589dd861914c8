/*
 * Provides a single shared instance that builds FilterInfo query conditions for used-car invoice
 * pickers: companies, customers, suppliers, buyer names, product codes and tax classification
 * codes. Only getCompanyFilter reaches the server, through the IM facade, to read the companies
 * the user is authorized for under a permission item. The other methods assemble conditions from
 * their arguments, and company or customer conditions are added only when the argument is
 * non-empty. Optional conditions are built as "#0 or #1" sub-filters that also match records whose
 * field is null, and are merged with "and".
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
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.StringUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * 生成条件工厂
 */
public class UsedCarMakeInvoiceFilterFactory {

	/**
	 * Created eagerly when the class loads; the factory holds no state, so one instance serves all
	 * callers.
	 */
	private static UsedCarMakeInvoiceFilterFactory instance = new UsedCarMakeInvoiceFilterFactory();
	
	private UsedCarMakeInvoiceFilterFactory(){
		
	}
	
	public static UsedCarMakeInvoiceFilterFactory getInstance(){
		return instance;
	}
	
	public FilterInfo getCompanyFilter(String permItem) throws EASBizException, BOSException{
		// Remote call returning the company-type organizations that permItem authorizes for the
		// current user.
		OrgUnitCollection orgs = IMFacadeFactory.getRemoteInstance().getAuthOrgsByType(OrgType.Company, permItem);
		Set companyIds = new HashSet();
		// Added before the loop so that the INCLUDE set holds at least one id even when orgs is
		// empty.
		companyIds.add("111111111111111111111111111=");
		OrgUnitInfo org = null;
		int size = orgs.size();
		for(int i= 0;i<size;i++){
			org = orgs.get(i);
			companyIds.add(org.getId().toString());
		}
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id",companyIds,CompareType.INCLUDE));
		return filter;
	}
	
	public FilterInfo getCustomerFilter(String companyId) throws EASBizException, BOSException{
		FilterInfo filter = new FilterInfo();
		// Restricts results to the given company, usedStatus 1 and customer-company usingStatus 0;
		// no mask string is set on these items.
		filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id",companyId,CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("usedStatus",Integer.valueOf(1),CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("CustomerCompanyInfo.usingStatus",Integer.valueOf(0),CompareType.EQUALS));
		return filter;
	}
	
	public FilterInfo getSupplierFilter(String companyId) throws EASBizException, BOSException{
		FilterInfo filter = new FilterInfo();
		// Same shape as getCustomerFilter, with the company status read from supplierCompany.
		filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id",companyId,CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("usedStatus",Integer.valueOf(1),CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("supplierCompany.usingStatus",Integer.valueOf(0),CompareType.EQUALS));
		return filter;
	}
	
	public FilterInfo getBuyerNameFilter(String companyId,String customerId) throws EASBizException, BOSException{
		FilterInfo filter = new FilterInfo();
		// status is compared to the string "0" here, while getProductCodeFilter compares it to
		// Integer 0.
		filter.getFilterItems().add(new FilterItemInfo("isVehicle",true,CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("status","0",CompareType.EQUALS));
		if(!StringUtils.isEmpty(customerId)){
			filter.getFilterItems().add(new FilterItemInfo("customer.id",customerId,CompareType.EQUALS));			
		}
		if(!StringUtils.isEmpty(companyId)){
			// Matches rows whose company equals companyId or whose company is null, so rows with
			// no company stay visible; the sub-filter is added only for a non-empty companyId.
			FilterInfo innerFilter = new FilterInfo();
			innerFilter.getFilterItems().add(new FilterItemInfo("company.id",companyId,CompareType.EQUALS));
			innerFilter.getFilterItems().add(new FilterItemInfo("company.id",null,CompareType.IS));
			innerFilter.setMaskString("#0 or #1");
			filter.mergeFilter(innerFilter,"and");
		}
		return filter;
	}
	
	public FilterInfo getProductCodeFilter(String companyId,String customerId) throws EASBizException, BOSException{
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("isVehicle",true,CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("status",Integer.valueOf(0),CompareType.EQUALS));
		if(!StringUtils.isEmpty(companyId)){
			FilterInfo innerFilter = new FilterInfo();
			innerFilter.getFilterItems().add(new FilterItemInfo("company.id",companyId,CompareType.EQUALS));
			innerFilter.getFilterItems().add(new FilterItemInfo("company.id",null,CompareType.IS));
			innerFilter.setMaskString("#0 or #1");
			filter.mergeFilter(innerFilter,"and");
		}
		// The customer condition works like the company one: the given customer or no customer,
		// and it is skipped when customerId is empty.
		if(!StringUtils.isEmpty(customerId)){
			FilterInfo innerFilter = new FilterInfo();
			innerFilter.getFilterItems().add(new FilterItemInfo("customer.id",customerId,CompareType.EQUALS));
			innerFilter.getFilterItems().add(new FilterItemInfo("customer.id",null,CompareType.IS));
			innerFilter.setMaskString("#0 or #1");
			filter.mergeFilter(innerFilter,"and");
		}
		return filter;
	}
	
	public FilterInfo getTaxClassificationCodeFilter() throws EASBizException, BOSException{
		FilterInfo filter = new FilterInfo();
		// The simpleName to match comes from the IMResource bundle under key "Vehicle", so it
		// follows the client's locale; only leaf codes are kept.
		String vehicleName = EASResource.getString("com.dornemex.eas.tm.im.IMResource","Vehicle");
		filter.getFilterItems().add(new FilterItemInfo("simpleName",vehicleName,CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("isLeaf",true,CompareType.EQUALS));
		return filter;
	}
}
