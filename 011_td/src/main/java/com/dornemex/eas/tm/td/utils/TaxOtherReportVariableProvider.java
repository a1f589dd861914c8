/*
 * Report variable provider whose two hooks do nothing, leaving both sheet and report variable sets
 * untouched.
 */
package com.dornemex.eas.tm.td.utils;

import com.dornemex.eas.fi.newrpt.designer.IReportVariableProvider;
import com.dornemex.eas.fi.rpt.util.ReportVariables;

public class TaxOtherReportVariableProvider implements IReportVariableProvider {

	public void initSheetDefaultVariable(String sheetName,
			ReportVariables variables) {
	}

	public void initReportDefaultVariable(ReportVariables variables) {
	}

}
