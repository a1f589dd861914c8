/*
 * Creates tax reports in batch for a chosen set of companies and target periods. onLoad reads the
 * tax type, record type, permission name and org id from the UI context and loads the company. It
 * then sets up the controls and the prompt-box filters; this order matters because setPeriodFilter
 * reads the loaded company's account period type. On OK, the selections are validated and one
 * parameter object is built for every company and target period pair. These go with three option
 * flags to the remote autoCreateReport call, after which the window closes and a summary of
 * successes and failures is shown.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.tm.td.AutoCreateRepParamInfo;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftCalculateFacadeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class ReportBatchCopyUI extends AbstractReportBatchCopyUI {
	private static final Logger logger = CoreUIObject
			.getLogger(ReportBatchCopyUI.class);
	/**
	 * Set once in onLoad from the UI context and copied into every parameter object that actionOK
	 * builds.
	 */
	private TaxItemTypeInfo taxType = null;
	private RecordTypeEnum recordType = null;
	private String orgID = null;
	/**
	 * Source of the default company selection and of the account period type used to filter both
	 * period boxes.
	 */
	private CompanyOrgUnitInfo company = null;
	private String permissionName = null;

	public ReportBatchCopyUI() throws Exception {

	}

	@Override
	public void onLoad() throws Exception {
		super.onLoad();

		Map uiCtx = this.getUIContext();
		this.taxType = (TaxItemTypeInfo) uiCtx.get("taxType");
		this.recordType = (RecordTypeEnum) uiCtx.get("recordType");
		this.permissionName = (String) uiCtx.get("permissionName");
		this.orgID = (String) uiCtx.get("orgID");
		// Must run before initControl and setPeriodFilter, which both dereference company.
		this.loadData();

		this.initControl();
		this.setPeriodFilter();
		this.setCompanyFilter();
	}

	/**
	 * With an org id, the company is fetched remotely with accountPeriodType.* in the selector, so
	 * setPeriodFilter can read the period type id. Without one, the current company org unit from
	 * the client context is used as is.
	 */
	private void loadData() throws EASBizException, BOSException {
		if (orgID != null) {
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("*"));
			sic.add(new SelectorItemInfo("accountPeriodType.*"));

			this.company = CompanyOrgUnitFactory.getRemoteInstance()
					.getCompanyOrgUnitInfo(new ObjectUuidPK(orgID), sic);
		} else {
			this.company = (CompanyOrgUnitInfo) SysContext.getSysContext()
					.getCurrentOrgUnit(OrgType.Company);
		}
	}

	/**
	 * With no permission name the company box is left unfiltered. Otherwise it is limited to the
	 * company ids returned for that permission. Any exception is passed to handUIException instead
	 * of propagating, so onLoad still completes.
	 */
	private void setCompanyFilter() {
		if (StringUtils.isEmpty(this.permissionName)) {
			return;
		}
		try {
			Set orgIds = TDPermissionUtil.getPermissionUnits(OrgType.Company,
					this.permissionName);

			EntityViewInfo ev = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(
					new FilterItemInfo("id", orgIds, CompareType.INCLUDE));
			ev.setFilter(filter);
			bizCompany.setEntityViewInfo(ev);
		} catch (Exception e) {
			this.handUIException(e);
		}
	}

	/**
	 * One EntityViewInfo is shared by the source and target period boxes. Both are therefore
	 * limited to periods whose type equals the company's account period type.
	 */
	private void setPeriodFilter() {
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("periodType.id", this.company
						.getAccountPeriodType().getId().toString(),
						CompareType.EQUALS));

		ev.setFilter(filter);
		bizPeriod.setEntityViewInfo(ev);
		bizTargetPeriod.setEntityViewInfo(ev);
	}

	private void initControl() {
		// The take-data option is only shown for the Account record type. actionOK reads it only
		// while visible, so a hidden checkbox's state never reaches the server.
		if (RecordTypeEnum.Account.equals(this.recordType)) {
			cbTakeData.setVisible(true);
		} else {
			cbTakeData.setVisible(false);
		}

		bizCompany.setHistoryRecordEnabled(false);
		bizPeriod.setHistoryRecordEnabled(false);
		bizTargetPeriod.setHistoryRecordEnabled(false);
		// Preselects the loaded company; the user can still change or extend the selection.
		bizCompany.setValue(company);
	}

	/**
	 * Normalises a prompt box value to an array without nulls. A null value returns null, and a
	 * single IObjectValue becomes a one-element array. Any other value is cast to Object[] as a
	 * multi-selection. For example, [A, null, B] gives [A, B], and an all-null selection gives an
	 * empty array, which verify treats as missing.
	 */
	private Object[] getF7Value(KDBizPromptBox box) {
		Object[] objs = null;
		IObjectValue obj = null;

		if (box.getValue() == null) {
			return null;
		}
		if (box.getValue() instanceof IObjectValue) {
			obj = (IObjectValue) box.getValue();
			objs = new Object[] { obj };
		} else {
			objs = (Object[]) box.getValue();
		}

		List objList = new ArrayList();

		for (int i = 0; i < objs.length; i++) {
			if (objs[i] != null) {
				objList.add(objs[i]);
			}
		}

		return objList.toArray();
	}

	/**
	 * Checks company, source period and target periods in that order. On the first missing one it
	 * shows a localized message and calls SysUtil.abort(); otherwise it reaches the final return
	 * true.
	 */
	private boolean verify() {
		Object[] companys = getF7Value(bizCompany);

		if ((companys == null) || (companys.length == 0)) {
			MsgBox.showInfo(TDUtils.getString(
					"com.dornemex.eas.tm.td.TDCommonResource", "COMPANYISNULL",
					TDUtils.getLocale()));
			SysUtil.abort();
		}

		PeriodInfo period = (PeriodInfo) bizPeriod.getValue();
		if (period == null) {
			MsgBox.showInfo(TDUtils.getString(
					"com.dornemex.eas.tm.td.TDCommonResource", "PERIODISNULL",
					TDUtils.getLocale()));
			SysUtil.abort();
		}

		Object[] targetPeriods = getF7Value(bizTargetPeriod);

		if ((targetPeriods == null) || (targetPeriods.length == 0)) {
			MsgBox.showInfo(TDUtils.getString(
					"com.dornemex.eas.tm.td.TDCommonResource",
					"TARGETPERIODISNULL", TDUtils.getLocale()));
			SysUtil.abort();
		}
		return true;
	}

	@Override
	public void actionOK_actionPerformed(ActionEvent e) throws Exception {
		// Called only for its checks; the boolean result is not used.
		this.verify();

		Object[] companys = getF7Value(bizCompany);
		Object[] targetPeriods = getF7Value(bizTargetPeriod);
		PeriodInfo period = (PeriodInfo) bizPeriod.getValue();
		boolean isCalc = cbCalc.isSelected();
		boolean isConfirm = cbConfirm.isSelected();
		boolean isTakeData = false;
		if (cbTakeData.isVisible()) {
			isTakeData = cbTakeData.isSelected();
		}

		List paramsList = new ArrayList();

		CompanyOrgUnitInfo company = null;
		PeriodInfo targetPeriod = null;
		AutoCreateRepParamInfo paramInfo = null;

		// Builds the cross product, so 2 companies and 3 target periods give 6 parameter objects,
		// all sharing the same source period, record type and tax type.
		for (int i = 0; i < companys.length; i++) {
			company = (CompanyOrgUnitInfo) companys[i];

			for (int j = 0; j < targetPeriods.length; j++) {
				targetPeriod = (PeriodInfo) targetPeriods[j];

				paramInfo = new AutoCreateRepParamInfo();
				paramInfo.setCompanyOrgID(company.getId().toString());
				paramInfo.setPeriodID(period.getId().toString());
				paramInfo.setRecordType(recordType.getValue());
				paramInfo.setTaxTypeID(taxType.getId().toString());
				paramInfo.setTargetPeriondID(targetPeriod.getId().toString());

				paramsList.add(paramInfo);
			}
		}
		Map params = new HashMap();
		params.put("paramsList", paramsList);
		params.put("isCalc", Boolean.valueOf(isCalc));
		params.put("isConfirm", Boolean.valueOf(isConfirm));
		params.put("isTakeData", Boolean.valueOf(isTakeData));
		// The result map is read for exceptionList and successCount; the message shows the success
		// count and the size of the exception list.
		Map ret = TaxDraftCalculateFacadeFactory.getRemoteInstance()
				.autoCreateReport(params);

		List exceptionList = (List) ret.get("exceptionList");
		int successCount = ((Integer) ret.get("successCount")).intValue();

		String msg = "";
		String detailMsg = "";
		msg = TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftResource",
				"copyPartSuccess", TDUtils.getLocale(), new Object[] {
						Integer.valueOf(successCount),
						Integer.valueOf(exceptionList.size()) });

		detailMsg = buildExceptionMsg(exceptionList);

		// The dialog closes first and the summary opens afterwards, with this UI passed as the
		// owner.
		this.getUIWindow().close();
		MsgBox.showDetailAndOK(this, msg, detailMsg, 1);
	}

	/**
	 * Joins the entries' string forms, one per line; an empty list gives an empty detail text.
	 */
	private String buildExceptionMsg(List exceptionList) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < exceptionList.size(); i++) {
			sb.append(exceptionList.get(i)).append("\n");
		}
		return sb.toString();
	}

	@Override
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		this.getUIWindow().close();
	}
}
