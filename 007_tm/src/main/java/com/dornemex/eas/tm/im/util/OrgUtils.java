/*
 * Picks the main company for a bill from the organisations the current user is permitted to use
 * for the given org type and permission item, as returned by the IM facade. Without an id, it
 * prefers the context's current financial unit when that unit is a permitted business unit. With
 * an id, it accepts that company only if it appears in the permitted list as a business unit. When
 * nothing qualifies, it throws IMPermissionException.
 */
package com.dornemex.eas.tm.im.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IMPermissionException;
import com.dornemex.eas.util.app.ContextUtil;

public class OrgUtils {

	/**
	 * getDefaultMainBizOrg:(获取单据的默认组织，找不到有权限的组织时抛出IMPermissionException). <br/>
	 * 
	 */
	public static OrgUnitInfo getDefaultMainBizOrg(Context ctx,
			String mainOrgId, OrgType orgType, String permItem)
			throws EASBizException, BOSException {
		CompanyOrgUnitInfo mainOrg = null;
		if (mainOrgId != null) {
			IObjectPK companypk = new ObjectUuidPK(mainOrgId);
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("baseCurrency.precision"));
			sic.add(new SelectorItemInfo("name"));
			sic.add(new SelectorItemInfo("number"));
			mainOrg = CompanyOrgUnitFactory.getLocalInstance(ctx)
					.getCompanyOrgUnitInfo(companypk, sic);
		}
		OrgUnitCollection orgUnitCollection = IMFacadeFactory.getLocalInstance(
				ctx).getAuthOrgsByType(orgType, permItem);
		CompanyOrgUnitInfo company = null;
		if (mainOrgId == null) {
			CompanyOrgUnitInfo defaultOrgUnit = (CompanyOrgUnitInfo) ContextUtil
					.getCurrentFIUnit(ctx);
			// Example: permitted [B, C] and current unit A, which is a business unit. A is not in
			// the list, so B is chosen; this fallback does not check B's business-unit flag. An
			// empty list leaves mainOrg null.
			if (defaultOrgUnit.isIsBizUnit()) {
				boolean havePower = false;
				for (int i = 0; i < orgUnitCollection.size(); i++) {
					// Matching is by id string, not by object identity.
					if (orgUnitCollection.get(i).getId().toString()
							.equals(defaultOrgUnit.getId().toString())) {
						havePower = true;
						break;
					}
				}
				if (havePower) {
					mainOrg = defaultOrgUnit;
				} else if (orgUnitCollection.size() > 0) {
					mainOrg = (CompanyOrgUnitInfo) orgUnitCollection.get(0);
				}
			} else {
				// When the current unit is not a business unit, the first business unit in list
				// order is chosen.
				for (int i = 0; i < orgUnitCollection.size(); i++) {
					company = (CompanyOrgUnitInfo) orgUnitCollection.get(i);
					if (company.isIsBizUnit()) {
						mainOrg = company;
						break;
					}
				}
			}
		} else {
			// The result comes only from the permitted list. An id that is absent from the list,
			// or that belongs to a non-business unit, ends in the exception below.
			mainOrg = null;
			for (int i = 0; i < orgUnitCollection.size(); i++) {
				company = (CompanyOrgUnitInfo) orgUnitCollection.get(i);
				if (company.getId().toString().equals(mainOrgId)
						&& company.isIsBizUnit()) {
					mainOrg = company;
					break;
				}
			}
		}
		// Thrown when no permitted business unit was chosen.
		if (mainOrg == null) {
			throw new IMPermissionException(
					IMPermissionException.NO_ORG_AUTHRIZED);
		}
		return mainOrg;
	}
}
