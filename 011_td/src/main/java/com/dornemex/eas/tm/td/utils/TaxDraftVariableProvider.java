/*
 * Supplies report variables for tax draft sheets. Each new sheet gets the reserved template
 * variables merged into the caller's set, and report-level defaults add nothing.
 */
package com.dornemex.eas.tm.td.utils;

import com.dornemex.eas.fi.newrpt.designer.IReportVariableProvider;
import com.dornemex.eas.fi.newrpt.report.VariablesHelper;
import com.dornemex.eas.fi.rpt.RptPeriodTypeEnum;
import com.dornemex.eas.fi.rpt.util.ReportVariables;

public class TaxDraftVariableProvider implements IReportVariableProvider{

	public void initSheetDefaultVariable(String sheetName,
			ReportVariables variables) {
		
		// The period type is fixed to monthly whatever the sheet name is.
		ReportVariables curSheetVariables = VariablesHelper.initTemplateSheetReservedVariables(sheetName,RptPeriodTypeEnum.MONTHLY);
		variables.addAll(curSheetVariables, false);
	}

	public void initReportDefaultVariable(ReportVariables variables) {
		
	}

}
