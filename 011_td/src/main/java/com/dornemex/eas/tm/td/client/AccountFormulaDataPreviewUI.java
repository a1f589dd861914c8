/*
 * Shows a read-only preview of formula result data. It takes a map stored under "ret" in the UI
 * context, which holds the visible column parameters, the hidden column parameters, a
 * two-dimensional data array and a summary-formula flag. From the two column lists it builds a
 * header with one label row, then inserts the data rows into tblMain. onLoad runs afterLoad only
 * after the superclass load, and locks the table once it has been filled.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.report.util.KDTableUtil;
import com.dornemex.eas.framework.report.util.RptTableColumn;
import com.dornemex.eas.framework.report.util.RptTableHeader;
import com.dornemex.eas.tm.td.account.formula.AccountFormulaColumnParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class AccountFormulaDataPreviewUI extends AbstractAccountFormulaDataPreviewUI {
	private static final Logger logger = CoreUIObject
			.getLogger(AccountFormulaDataPreviewUI.class);

	/**
	 * Replaced in afterLoad by the map taken from the UI context, so the initial empty map is
	 * never read.
	 */
	private Map ret = new HashMap();
	List<AccountFormulaColumnParams> headers = null;
	List<AccountFormulaColumnParams> hideColumns = null;
	Object[][] data = null;
	private boolean isSumFormula = false;

	public AccountFormulaDataPreviewUI() throws Exception {
		super();
	}

	public void onLoad() throws Exception {
		tblMain.checkParsed();
		super.onLoad();
		afterLoad();
		tblMain.getStyleAttributes().setLocked(true);
	}

	protected void afterLoad() {
		ret = (Map) getUIContext().get("ret");
		headers = (List<AccountFormulaColumnParams>) ret.get("headers");
		hideColumns = (List<AccountFormulaColumnParams>) ret.get("hideColumns");
		data = (Object[][]) ret.get("data");
		// The map must hold a Boolean under "isSumFormula"; a missing entry fails here when the
		// null is unboxed.
		isSumFormula = (Boolean) ret.get("isSumFormula");
		
		RptTableHeader header = buildHead();
		KDTableUtil.setHeader(header, tblMain);
		KDTableUtil.insertRows(data, null, 0, tblMain);
	}

	protected RptTableHeader buildHead() {
		RptTableHeader header = new RptTableHeader();
		RptTableColumn col = null;
		int headSize = headers.size();
		// One label slot per column, visible first and then hidden: with 2 headers and 1 hidden
		// column there are 3 slots, and the hidden label goes to index headSize + 0 = 2.
		Object[][] labels = new Object[1][headers.size() + hideColumns.size()];
		AccountFormulaColumnParams column = null;
		for (int i = 0; i < headers.size(); i++) {
			column = headers.get(i);
			col = new RptTableColumn(column.getName());
			col.setWidth(100);
			col.setHided(false);
			header.addColumn(col);
			if (column.isSum()) {
				// A summed column shows its alias wrapped in sum(...), so alias "Amt" becomes
				// "sum(Amt)".
				labels[0][i] = "sum(" + column.getAlias() + ")";
			} else {
				labels[0][i] = column.getAlias();
			}
		}
		for (int i = 0; i < hideColumns.size(); i++) {
			column = hideColumns.get(i);
			col = new RptTableColumn(column.getName());
			// Hidden columns are still added to the header, so it has one column for every label.
			col.setWidth(-1);
			col.setHided(true);
			header.addColumn(col);
			if (column.isSum()) {
				labels[0][headSize + i] = "sum(" + column.getAlias() + ")";
			} else {
				labels[0][headSize + i] = column.getAlias();
			}
		}
		header.setLabels(labels);
		return header;
	}
}
