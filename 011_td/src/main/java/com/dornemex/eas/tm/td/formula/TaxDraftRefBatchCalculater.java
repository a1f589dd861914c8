/*
 * Fills formula cells with single cell values taken from a stored tax draft record. execute pairs
 * each parameter with the edited report and passes it to innerExecute. innerExecute looks the
 * record up by report id, else by number, else by the edited report's period and company, and
 * takes the first match. It then reads the sheet!cell value from that record's saved workbook
 * bytes. When the match is the draft being edited, its in-memory data is used instead. Missing
 * records or cells give an empty string, and other errors go to the back filler as an exception.
 */
package com.dornemex.eas.tm.td.formula;

import com.dornemex.bos.ctrl.excel.io.BookIOUtil;
import com.dornemex.bos.ctrl.excel.model.struct.Parameter;
import com.dornemex.bos.ctrl.excel.model.util.SortedParameterArray;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider;
import com.dornemex.eas.fi.newrpt.formula.IReportPropertyAdapter;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.tm.td.TaxDraftRecordCollection;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;

import java.util.HashMap;

import org.apache.log4j.Logger;

public class TaxDraftRefBatchCalculater extends AbstractBatchCalculater {
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.formula.TaxDraftRefBatchCalculater");

	public TaxDraftRefBatchCalculater(ICalculateContextProvider contextProvider) {
		this.contextProvider = contextProvider;
	}

	public void execute(SortedParameterArray paramArray) {
		super.execute(paramArray);
		IReportPropertyAdapter reportAdapter = contextProvider.getReportAdapter();
		int querySize = paramArray.size();
		// toString() throws NullPointerException when "Report.ID" is absent, so a report id is
		// required for the batch.
		Object repoetID = reportAdapter.getReportProperty("Report.ID");
		String reportSavePath = repoetID.toString();
		// 得到当前编辑的报表
		ReportBaseInfo info = (ReportBaseInfo) reportAdapter.getReportProperty("editData");
		for (int i = 0; i < querySize; i++) {
			// 从sortedParameterArray中取出一条内部方法参数
			Parameter params = paramArray.getParameter(i);
			// 将当前编辑的报表和公式参数利用ParamInfo封装起来
			ParamsInfo formulaParam = new ParamsInfo();
			formulaParam.buildTaxDraftReportParam(params);
			formulaParam.setInfo(info);
			innerExecute(formulaParam);
		}

	}

	protected void innerExecute(ParamsInfo param) {
		try {
			String rptNumber = param.getDraftReportNumber();
			String reportID = param.getReportID();
			// 查询本地纳税底稿
			EntityViewInfo ev = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			ReportBaseInfo seftInfo = param.getInfo();
			// Priority is id, then number, then period plus company; when both reportID and a
			// number are given, only the id filters.
			if (reportID != null && !"".equals(reportID)) {
				filter.getFilterItems().add(new FilterItemInfo("id", reportID, CompareType.EQUALS));
			} else if (rptNumber != null && !"".equals(rptNumber)) {
				filter.getFilterItems().add(new FilterItemInfo("number", rptNumber, CompareType.EQUALS));
			} else {
				// This fallback needs rptPeriod and companyOrgUnit on the edited report; a missing
				// one throws NullPointerException, which the outer catch reports.
				String periodID = ((PeriodInfo) (seftInfo.get("rptPeriod"))).getId().toString();
				filter.getFilterItems().add(new FilterItemInfo("rptPeriod.id", periodID, CompareType.EQUALS));
				filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id", ((CompanyOrgUnitInfo) seftInfo.get("companyOrgUnit")).getId().toString(), CompareType.EQUALS));
			}
			ev.setFilter(filter);
			TaxDraftRecordCollection rtpcoll = TaxDraftRecordFactory.getLocalInstance(ctx).getTaxDraftRecordCollection(ev);
			if (rtpcoll == null || rtpcoll.size() == 0) {
				param.getBackFiller().setValue("");
				return;
			}
			// With the period and company filter several drafts may match; only the first, in
			// query order, is read.
			TaxDraftRecordInfo info = rtpcoll.get(0);
			// 引用的是当前编辑的底稿时，使用编辑中的数据
			if (info.getId().toString().equals(seftInfo.getId().toString())) {
				// The cast assumes the edited report is a TaxDraftRecordInfo; otherwise the
				// ClassCastException reaches the outer catch.
				info = (TaxDraftRecordInfo) seftInfo;
			}
			byte[] data = info.getData();
			// Sheet "Sheet1" and cell "b3" give key "SHEET1!B3". The map is seeded with that
			// single key, and an entry still null after loading yields an empty cell.
			String key = (param.getSheetName() + "!" + param.getCellName()).toUpperCase();
			HashMap map = new HashMap();
			map.put(key, null);
			try {
				BookIOUtil.loadSomeCellValues(data, map);
			} catch (Exception e) {
				// On a load failure the method returns without setting a value or an exception,
				// unlike the other branches.
				return;
			}

			if (map.get(key) == null) {
				param.getBackFiller().setValue("");
				return;
			} else {
				param.getBackFiller().setValue(map.get(key));
				return;
			}
		} catch (Exception e) {
			// Any other exception, including the null and cast errors above, goes to the back
			// filler instead of propagating.
			param.getBackFiller().setException(e);
			return;
		}

	}
}
