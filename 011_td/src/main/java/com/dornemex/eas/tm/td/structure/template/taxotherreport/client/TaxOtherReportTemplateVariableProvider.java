/*
 * Supplies no default variables: both the sheet-level and report-level hooks leave the given
 * ReportVariables unchanged, so every template starts without predefined variables.
 */
package com.dornemex.eas.tm.td.structure.template.taxotherreport.client;

import com.dornemex.eas.fi.newrpt.designer.IReportVariableProvider;
import com.dornemex.eas.fi.rpt.util.ReportVariables;

public class TaxOtherReportTemplateVariableProvider implements IReportVariableProvider {

	@Override
	public void initSheetDefaultVariable(String sheetName, ReportVariables variables) {
		// 无默认表变量
	}

	@Override
	public void initReportDefaultVariable(ReportVariables variables) {
		// 无默认报表变量
	}

}
