/*
 * Builds BOS FilterInfo objects for picking companies, projects and suppliers. getCompanyFilter
 * limits company ids to those the current user is authorized for under a permission item and, when
 * a tax number is given, also to companies with that tax number. getProjectFilter matches by
 * company name, and getSupplierFilter fixes the company and two status fields. One shared instance
 * is created eagerly and returned by getInstance.
 */
package com.dornemex.eas.tm.common.utils;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.util.StringUtils;

import java.util.HashSet;
import java.util.Set;

public class CheckInvoiceFilterFactory {

	private static CheckInvoiceFilterFactory instance = new CheckInvoiceFilterFactory();

	private CheckInvoiceFilterFactory() {}

	public static CheckInvoiceFilterFactory getInstance() {
		return instance;
	}

	/**
	 * Needs a context with a current user; the ids come from the organizations TMPermissionUtil
	 * returns for that user, orgType and permItem.
	 */
	public FilterInfo getCompanyFilter(Context ctx, String permItem, OrgType orgType, String taxNumber) throws EASBizException, BOSException {
		UserInfo userInfo = ContextUtil.getCurrentUserInfo(ctx);
		OrgUnitInfo[] orgUnits = TMPermissionUtil.getAuthOrgByPermItem(ctx, new ObjectUuidPK(userInfo.getId()), orgType, permItem);
		Set companyIds = new HashSet();
		// 占位id，保证INCLUDE集合不为空
		companyIds.add("111111111111111111111111111=");
		OrgUnitInfo org = null;
		for (int i = 0, size = orgUnits.length; i < size; i++) {
			org = orgUnits[i];
			companyIds.add(org.getId().toString());
		}
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", companyIds, CompareType.INCLUDE));

		if (!StringUtils.isEmpty(taxNumber)) {
			// Single quotes in the tax number are doubled before it is placed in the where clause,
			// so O'X becomes O''X.
			OrgUnitCollection orgs = CompanyOrgUnitFactory.getLocalInstance(ctx).getOrgUnitCollection("where taxNumber = '" + taxNumber.replace("'", "''") + "'");
			Set ids = new HashSet();
			for (int i = 0, size = orgs.size(); i < size; i++) {
				org = orgs.get(i);
				ids.add(org.getId().toString());
			}
			FilterInfo taxNumberFilter = new FilterInfo();
			taxNumberFilter.getFilterItems().add(new FilterItemInfo("id", ids, CompareType.INCLUDE));
			// Merged with AND, so only ids that are both authorized and share the tax number pass.
			filter.mergeFilter(taxNumberFilter, "AND");
		}
		return filter;
	}

	public FilterInfo getProjectFilter(Context ctx, String companyId) throws EASBizException, BOSException {
		FilterInfo filter = new FilterInfo();

		// companyId must name an existing company; the filter then compares company.name, so
		// records of another company with the same name also match.
		CompanyOrgUnitInfo companyInfo = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(new ObjectUuidPK(companyId));

		filter.getFilterItems().add(new FilterItemInfo("company.name", companyInfo.getName(), CompareType.EQUALS));

		return filter;
	}

	public FilterInfo getSupplierFilter(String companyId) throws EASBizException, BOSException {
		FilterInfo filter = new FilterInfo();
		// Selects suppliers of the given company with usedStatus 1 whose
		// supplierCompany.usingStatus is 0.
		filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id", companyId, CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("usedStatus", Integer.valueOf(1), CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("supplierCompany.usingStatus", Integer.valueOf(0), CompareType.EQUALS));
		return filter;
	}

}
