/*
 * Sets up the parameter controls of a formula wizard for other reports when it opens. The company
 * parameter is resolved from a company number string or an entity into a CompanyOrgUnitInfo, which
 * is then shown in a read-only, single-select prompt with its name copied into the base text
 * field. The report type prompt is limited to entries whose status is 0.
 */
package com.dornemex.eas.tm.td.formula.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.rpt.client.FormulaWizardUI;

public class OtherReportFormulaWizardUI extends FormulaWizardUI {

	private KDBizPromptBox companyOrgUnitF7 = null;

	private KDTextField companyOrgUnit = null;

	public OtherReportFormulaWizardUI() throws Exception {
		super();
	}

	protected void onOpen() {
		initCompanyF7();

		// 设置报告类型
		KDBizPromptBox prmtReportType = (KDBizPromptBox) getParamComponent("reportType");
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// This uses the two-argument FilterItemInfo, giving no explicit compare type, so report
		// types are limited to those with status 0.
		filter.getFilterItems().add(new FilterItemInfo("status", Integer.valueOf(0)));
		view.setFilter(filter);
		prmtReportType.setEntityViewInfo(view);

	}

	/**
	 * This repeats the company handling of the item wizard: a number string is looked up with its
	 * quotes doubled, an empty string becomes null, and errors go to handUIException. Unlike that
	 * version, the text field is not set to read-only here.
	 */
	private void initCompanyF7() {
		companyOrgUnitF7 = (KDBizPromptBox) getParamComponent("companyOrgUnit");
		companyOrgUnit = (KDTextField) getBaseParamComponent("companyOrgUnit");

		CompanyOrgUnitInfo companyOrgUnitInfo = null;
		if (companyOrgUnitF7.getValue() instanceof String) {
			if ("".equals(companyOrgUnitF7.getValue())) {
				companyOrgUnitF7.setValue(null);

			} else {
				try {
					companyOrgUnitInfo = CompanyOrgUnitFactory.getRemoteInstance()
							.getCompanyOrgUnitInfo("where Number ='"
									+ ((String) companyOrgUnitF7.getValue()).replace("'", "''") + "'");
				} catch (EASBizException e) {
					handUIException(e);
				} catch (BOSException e) {
					handUIException(e);
				}
			}
		} else {
			companyOrgUnitInfo = (CompanyOrgUnitInfo) companyOrgUnitF7.getValue();
		}

		companyOrgUnitF7.setValue(null);

		companyOrgUnitF7.setEditable(false);
		companyOrgUnitF7.setEnabledMultiSelection(false);
		companyOrgUnitF7.setHistoryRecordEnabled(false);
		// The prompt stays empty when neither an entity nor a number that matches a company was
		// supplied.
		if (companyOrgUnitInfo != null) {
			companyOrgUnitF7.setValue(companyOrgUnitInfo);
			if (!"".equals(companyOrgUnitInfo.getName())) {
				companyOrgUnit.setText(companyOrgUnitInfo.getName());
			}
		}

	}
}
