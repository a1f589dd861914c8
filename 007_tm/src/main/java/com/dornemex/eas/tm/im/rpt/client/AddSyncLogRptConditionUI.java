/*
 * Concrete filter panel for the sync-log report, filling in the controls built by its abstract
 * parent. On load it limits the company picker by the bd_addSyncLog_view permission item, picks a
 * default company, and rebuilds the status combo. getCustomCondition and setCustomCondition
 * convert between the controls and the RptParams keys companyId, startDate, endDate, dataType and
 * syncStatus. clear restores the defaults. verify blocks the query until a company and both dates
 * are given and the end date is not before the start date.
 */
package com.dornemex.eas.tm.im.rpt.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.basedata.org.client.f7.NewOrgUnitFilterInfoProducer;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.scm.common.util.SCMQueryFormat;
import com.dornemex.eas.tm.im.FilterCommonStatusEnum;
import com.dornemex.eas.tm.im.rpt.AddSyncLogDataTypeEnum;
import com.dornemex.eas.tm.im.rpt.AddSyncLogStatusEnum;
import com.dornemex.eas.tm.im.util.IMPermissionUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.MsgBox;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

public class AddSyncLogRptConditionUI extends AbstractAddSyncLogRptConditionUI {
	private static final Logger logger = CoreUIObject.getLogger(AddSyncLogRptConditionUI.class);
	/**
	 * The same permission item both filters the company picker and drives the lookup of the
	 * default company.
	 */
	public static final String BD_ADD_SYNC_LOG_VIEW = "bd_addSyncLog_view";
	/**
	 * Set by setDefaultMainBizOrg; it stays null when the user has no authorised company, and
	 * clear puts it back into the company box.
	 */
	private OrgUnitInfo defaultOrgUnit;
	public AddSyncLogRptConditionUI() throws Exception {
		super();
	}

	public void onInit(RptParams initParams) throws Exception {
		
	}
	
	public void onLoad() throws Exception {
		super.onLoad();
		this.initCompanyF7();
		this.setDefaultMainBizOrg();
		// The combo filled by the parent is emptied and refilled with FilterCommonStatusEnum.NULL
		// first, and getCustomCondition turns that entry into a null syncStatus.
		comboSyncStatus.removeAllItems();
		comboSyncStatus.addItem(FilterCommonStatusEnum.NULL);
		comboSyncStatus.addItems(AddSyncLogStatusEnum.getEnumList().toArray());
	}

	private void setDefaultMainBizOrg() throws EASBizException, BOSException{
		UserInfo userInfo = SysContext.getSysContext().getCurrentUserInfo();

		// Fetches the company units the current user is authorised for under the view permission
		// item.
		OrgUnitInfo[]orgUnits = IMPermissionUtil.getAuthOrgByPermItem(null,new ObjectUuidPK(userInfo.getId()),OrgType.Company ,BD_ADD_SYNC_LOG_VIEW);

		CompanyOrgUnitInfo companyOrgUnitInfo = null;
		OrgUnitInfo currentMainOrg = SysContext.getSysContext().getCurrentOrgUnit(OrgType.Company);
		// If the current company is among the authorised units it becomes the default; otherwise
		// the first unit does. For example, with units A and B: current company B picks B, and
		// current company C picks A. With no units, the company box is left untouched.
		if(orgUnits!=null&&orgUnits.length>0){
			for(int i=0;i<orgUnits.length;i++){
				companyOrgUnitInfo = (CompanyOrgUnitInfo)orgUnits[i];
				if(companyOrgUnitInfo.getId().toString().equals(currentMainOrg.getId().toString())){
					defaultOrgUnit = currentMainOrg;
				}
			}
			
			if(defaultOrgUnit==null){
				defaultOrgUnit = orgUnits[0];
			}
		
			bizOrgUnit.setValue(defaultOrgUnit);
		}

	}
	

	public RptParams getCustomCondition() {
		RptParams para = new RptParams();
		// Dates are passed as the pickers' text, and the two combos as enum values. Each combo
		// gives null when nothing is selected or, for status, when the NULL entry is chosen.
		para.setObject("companyId", bizOrgUnit.getValue());
		para.setObject("startDate", startDate.getText());
		para.setObject("endDate", endDate.getText());
		if (comboDataType.getSelectedItem() != null) {
			para.setObject("dataType", ((AddSyncLogDataTypeEnum) comboDataType.getSelectedItem()).getValue());
		} else {
			para.setObject("dataType", null);
		}
		if (comboSyncStatus.getSelectedItem() != null && comboSyncStatus.getSelectedItem()!=FilterCommonStatusEnum.NULL) {
			para.setObject("syncStatus", ((AddSyncLogStatusEnum) comboSyncStatus.getSelectedItem()).getValue());
		} else {
			para.setObject("syncStatus", null);
		}
		return para;

	}

	public void setCustomCondition(RptParams params) {
		bizOrgUnit.setValue(params.getObject("companyId"));
		// Dates are read back with the yyyy-MM-dd pattern, and a missing or blank date leaves its
		// picker unchanged. A parse failure goes to handUIException, and a bad start date also
		// skips the end date, since both share one try.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			if (params.getObject("startDate") != null && !"".equals(params.getObject("startDate"))) {
				Date dateFrom = sdf.parse(params.getObject("startDate").toString());
				startDate.setValue(dateFrom);
			}
			if (params.getObject("endDate") != null && !"".equals(params.getObject("endDate"))) {
				Date dateTo = sdf.parse(params.getObject("endDate").toString());
				endDate.setValue(dateTo);
			}
		} catch (ParseException e) {
			handUIException(e);
		}
		// A missing dataType selects INV and a missing syncStatus selects the NULL entry, the same
		// defaults that clear uses.
		if (params.getObject("dataType") != null) {
			comboDataType.setSelectedItem(AddSyncLogDataTypeEnum.getEnum((String) params.getObject("dataType")));
		} else {
			comboDataType.setSelectedItem(AddSyncLogDataTypeEnum.INV);
		}
		if (params.getObject("syncStatus") != null) {
			comboSyncStatus.setSelectedItem(AddSyncLogStatusEnum.getEnum((String) params.getObject("syncStatus")));
		} else {
			comboSyncStatus.setSelectedItem(FilterCommonStatusEnum.NULL);
		}
	}

	private void initCompanyF7() {
		NewOrgUnitFilterInfoProducer iProducer = new NewOrgUnitFilterInfoProducer(OrgType.Company,
				BD_ADD_SYNC_LOG_VIEW);
		bizOrgUnit.setFilterInfoProducer(iProducer);
	}

	public void clear() {
		bizOrgUnit.setValue(defaultOrgUnit);
		SCMQueryFormat.formatStartTime(startDate);
		SCMQueryFormat.formatEndTime(endDate);
		comboSyncStatus.setSelectedItem(FilterCommonStatusEnum.NULL);
		comboDataType.setSelectedItem(AddSyncLogDataTypeEnum.INV);
	}

	@Override
	public boolean verify() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String dateFrom = null;
		String dateTo = null;
		// The company check uses the box's text, so an empty text fails even before the dates are
		// checked.
		if (bizOrgUnit.getText().isEmpty()) {
			MsgBox.showInfo(this.getResource("companyNotNull"));
			return false;
		} else {
			// Both dates are formatted as yyyy-MM-dd strings, whose text order matches calendar
			// order, so the time of day is ignored: an end on the same day as the start passes
			// even if its time is earlier.
			if (startDate.getValue() != null) {
				dateFrom = sdf.format(startDate.getValue());
				if (endDate.getValue() != null) {
					dateTo = sdf.format(endDate.getValue());
					if (dateFrom != null && dateTo != null) {
						if (dateTo.compareTo(dateFrom) < 0) {
							MsgBox.showInfo(this.getResource("Error_BizDate"));
							return false;
						}
					}
				} else {
					MsgBox.showInfo(this.getResource("dateNotNull"));
					return false;
				}
			} else {
				MsgBox.showInfo(this.getResource("dateNotNull"));
				return false;
			}
		}
		// The inherited verify runs only once all of these checks have passed.
		return super.verify();
	}

	private String getResource(String key) {
		// Messages come from the named IM resource bundle in the locale given by IMUtils.
		return IMUtils.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource", key, IMUtils.getLocale());
	}

}
