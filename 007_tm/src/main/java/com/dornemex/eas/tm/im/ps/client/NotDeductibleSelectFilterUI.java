/*
 * Builds the query filter for a non-deductible invoice selection filter UI from inherited state.
 * getFilterInfo walks allParams and, for each entry whose CheckQueryInfo allows it, builds a group
 * that limits company to that entry's orgList and invoiceDate to its getGxrqfw range, then
 * OR-merges the groups. Radio buttons then add check-state and invoice-type items. When no group
 * was built, the prmtCompanyOrgUnit selection supplies the company condition instead. All parts
 * are AND-merged into the returned FilterInfo.
 */
package com.dornemex.eas.tm.im.ps.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.backport.Arrays;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.ps.CheckQueryDataInfo;
import com.dornemex.eas.tm.im.ps.CheckQueryInfo;
import com.dornemex.eas.util.SysUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class NotDeductibleSelectFilterUI extends AbstractNotDeductibleSelectFilterUI
{
    private static final Logger logger = CoreUIObject.getLogger(NotDeductibleSelectFilterUI.class);
    
    public NotDeductibleSelectFilterUI() throws Exception { }

    public void storeFields()
    {
        super.storeFields();
    }


    protected String getViewPermission() {
    	return "im_NotCheckService_view";
    }

	@Override
	public FilterInfo getFilterInfo() {
		FilterInfo filterInfo = new FilterInfo();
		FilterInfo newFilterInfo = new FilterInfo();
		FilterInfo orgFilterInfos = null;
		// The pattern matches the strings built below: a yyyyMMdd date followed by a fixed time.
		DateFormat sdf = new SimpleDateFormat("yyyyMMdd hh:mm:ss");
		Iterator<String> it = allParams.keySet().iterator();
		while (it.hasNext()) {
			String taxNo = it.next();
			PwyInvokeParam invokeParam = allParams.get(taxNo);
			// A new set is made for each key, so each group's company set holds only that key's
			// organisations.
			Set orgIds = new HashSet();
			Map retMap = invokeParam.getInvokeActionMap();
			// A key without a CheckQueryInfo contributes no group.
			if (retMap == null || retMap.get("CheckQueryInfo") == null) {
				continue;
			}
			CheckQueryInfo checkInfo = (CheckQueryInfo)retMap.get("CheckQueryInfo");
			// Only the first data entry decides. A missing or empty list, or isAllowGxInvoice
			// returning false, skips the key.
			if (checkInfo != null && checkInfo.getDataInfos() != null && !checkInfo.getDataInfos().isEmpty() && ((CheckQueryDataInfo)checkInfo.getDataInfos().get(0)).isAllowGxInvoice()) {
				FilterInfo groupFilterInfos = new FilterInfo(); 
				// orgList is read without a null check for allowed keys. Its CompanyOrgUnitInfo
				// ids form the INCLUDE set.
				List orgList = (List)retMap.get("orgList");
				for (int i = 0 ; i < orgList.size(); i++) {
					orgIds.add(((CompanyOrgUnitInfo)orgList.get(i)).getId().toString());
				}
				try {
					groupFilterInfos.getFilterItems().add(new FilterItemInfo("company.id",orgIds,CompareType.INCLUDE));
					// getGxrqfw is split on '-', so date[0] is the start and date[1] the end. The
					// start gets 00:00:00 and the end 23:59:59, so both whole days are included.
					String[] date = ((CheckQueryDataInfo)checkInfo.getDataInfos().get(0)).getGxrqfw().split("-");
					groupFilterInfos.getFilterItems().add(new FilterItemInfo("invoiceDate", sdf.parse(date[0]+" 00:00:00"), CompareType.GREATER_EQUALS));
					groupFilterInfos.getFilterItems().add(new FilterItemInfo("invoiceDate", sdf.parse(date[1]+" 23:59:59"), CompareType.LESS_EQUALS));
					// The mask ANDs this group's three items: company, lower date bound and upper
					// date bound.
					groupFilterInfos.setMaskString("( #0 and #1 and #2 )");
					// The first group becomes the base and later ones are OR-merged, so a row
					// matches if it fits any key's company-and-date window.
					if (orgFilterInfos == null) {
						orgFilterInfos = groupFilterInfos;
					} else {
						orgFilterInfos.mergeFilter(groupFilterInfos, "OR");
					}
				}catch (Exception e) {
					// A parse or filter error is passed to handUIException before SysUtil.abort is
					// called.
					this.handUIException(e);
					SysUtil.abort();
				}
			} else {
				continue;
			}
		}
		// If neither state button is selected, checkState stays unconstrained and result is not
		// updated.
		if (rdUnChecked.isSelected()) {
			FilterItemInfo filtercheckSatus = new FilterItemInfo("checkState", '0',
					CompareType.EQUALS);
			newFilterInfo.getFilterItems().add(filtercheckSatus);
			// result records the chosen state alongside the filter.
			result.put("checkState", "0");
		} else if (rdChecked.isSelected()) {

			FilterItemInfo filtercheckSatus = new FilterItemInfo("checkState", '1',
					CompareType.EQUALS);
			newFilterInfo.getFilterItems().add(filtercheckSatus);
			
			// The checked option also requires checkPurpose to equal '1'.
			FilterItemInfo filtercheckPurpose = new FilterItemInfo("checkPurpose", '1',
					CompareType.EQUALS);
			newFilterInfo.getFilterItems().add(filtercheckPurpose);
			result.put("checkState", "1");
		}
		
		// The all option includes exactly the five codes used by the single-type options below. If
		// no type button is selected, no invoice-type item is added.
		if (rdAll.isSelected()) {			
			FilterItemInfo filterInvoiceType = new FilterItemInfo(
					"invoiceType", new HashSet(Arrays.asList(new Object[] {"4", "2", "15", "12", "27"})),
					CompareType.INCLUDE);	
			
			    newFilterInfo.getFilterItems().add(filterInvoiceType);			
		} else if (rdSpecial.isSelected()) {			
			FilterItemInfo filterInvoiceType = new FilterItemInfo(
					"invoiceType",  new HashSet(Arrays.asList(new Object[] {"4"})),
					CompareType.INCLUDE);
			
			    newFilterInfo.getFilterItems().add(filterInvoiceType);			
		} else if (rdElecSpecial.isSelected()) {			
			FilterItemInfo filterInvoiceType = new FilterItemInfo(
					"invoiceType",  new HashSet(Arrays.asList(new Object[] {"2"})),
					CompareType.INCLUDE);
			
			    newFilterInfo.getFilterItems().add(filterInvoiceType);					
		} else if (rdToll.isSelected()) {			
			FilterItemInfo filterInvoiceType = new FilterItemInfo(
					"invoiceType", new HashSet(Arrays.asList(new Object[] {"15"})),
					CompareType.INCLUDE);
			
			    newFilterInfo.getFilterItems().add(filterInvoiceType);	
		} else if (rdVehicle.isSelected()) {			
			FilterItemInfo filterInvoiceType = new FilterItemInfo(
					"invoiceType", new HashSet(Arrays.asList(new Object[] {"12"})),
					CompareType.INCLUDE);
			
			    newFilterInfo.getFilterItems().add(filterInvoiceType);	
		} else if (rdFullElecSpecial.isSelected()){			
			FilterItemInfo filterInvoiceType = new FilterItemInfo(
					"invoiceType", new HashSet(Arrays.asList(new Object[] {"27"})),
					CompareType.INCLUDE);
			
			    newFilterInfo.getFilterItems().add(filterInvoiceType);	
		}
			    
			
		try {
			// This fallback applies only when no key produced a group.
			if (orgFilterInfos == null) {
				orgFilterInfos = new FilterInfo();
				Set idSet = new HashSet();
				if (prmtCompanyOrgUnit.getValue() != null) {
					Object[] obj;
					// The prompt value may be a single object or an array, so it is normalised to
					// an array before collecting ids.
					if (prmtCompanyOrgUnit.getValue() instanceof Object[]) {
						obj = (Object[]) prmtCompanyOrgUnit.getValue();
					} else {
						obj = new Object[] {prmtCompanyOrgUnit.getValue()};
					}
					
					for (int i = 0; i < obj.length; i++) {
						idSet.add(((CompanyOrgUnitInfo)obj[i]).getId().toString());
					}					
				}
				// idSet is empty when nothing is selected. The mask below ORs this INCLUDE with
				// the fixed-id EQUALS, so a row matching either one passes.
				orgFilterInfos.getFilterItems().add(new FilterItemInfo("company.id",idSet,CompareType.INCLUDE));
				orgFilterInfos.getFilterItems().add(new FilterItemInfo("company.id","111111111111111",CompareType.EQUALS));
				orgFilterInfos.setMaskString("( #0 or #1 )");
			}
			// The company condition is ANDed into the state and type items, then the result is
			// merged into the initially empty filterInfo that is returned.
			newFilterInfo.mergeFilter(orgFilterInfos, "and");
			filterInfo.mergeFilter(newFilterInfo, "and");
		} catch (BOSException e) {
			this.handUIException(e);
			SysUtil.abort();
		}
		return filterInfo;
	}
}
