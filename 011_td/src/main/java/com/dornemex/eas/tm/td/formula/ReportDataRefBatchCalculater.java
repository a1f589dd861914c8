/*
 * Answers a batch of cell-reference formulas by reading one cell from a stored tax draft record's
 * book data. It hands that value to each formula's backfiller. execute builds a ParamsInfo for
 * each parameter with buildTaxDraftReportParam, attaches the report being edited, and calls
 * innerExecute. innerExecute picks the record by report ID, else by report number, else by the
 * edited report's period and company.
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

public class ReportDataRefBatchCalculater extends AbstractBatchCalculater {

	private static Logger logger =
		Logger.getLogger("com.dornemex.eas.tm.td.formula.TaxDraftRefBatchCalculater"); //$NON-NLS-1$
	
	/**
	 * Stores the provider in the inherited contextProvider field, from which execute later reads
	 * the report adapter.
	 */
	public ReportDataRefBatchCalculater(ICalculateContextProvider contextProvider) {
		this.contextProvider = contextProvider;
	}
	
	public void execute(SortedParameterArray paramArray) {
		super.execute(paramArray);
		IReportPropertyAdapter reportAdapter = contextProvider.getReportAdapter();
		int querySize = paramArray.size();
		reportAdapter.getReportProperty("Report.ID").toString();	
		// The edited report is fetched once and shared by every parameter. innerExecute needs it
		// for the fallback filter and for the same-record check.
		ReportBaseInfo info = (ReportBaseInfo)reportAdapter.getReportProperty("editData");
		for(int i=0; i<querySize; i++) {
			Parameter params = paramArray.getParameter(i);
			ParamsInfo formulaParam = new ParamsInfo();
			// Must run before setInfo and innerExecute, since it fills the report number, ID,
			// sheet and cell that innerExecute reads.
			formulaParam.buildTaxDraftReportParam(params);		
			formulaParam.setInfo(info);		
			innerExecute(formulaParam);
		}
	}
	
	protected void innerExecute(ParamsInfo param){
		try {
			String rptNumber = param.getDraftReportNumber();			
			String reportID = param.getReportID();
			EntityViewInfo ev = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			ReportBaseInfo seftInfo = param.getInfo();
			// A non-empty ID wins, then a non-empty number. With ID "" and number "R1", the filter
			// is number = R1.
			if(reportID != null && !("").equals(reportID)) {
				filter.getFilterItems().add(new FilterItemInfo("id",
						reportID, CompareType.EQUALS));
			} else if(rptNumber != null && !("").equals(rptNumber)) {
				filter.getFilterItems().add(new FilterItemInfo("number",
						rptNumber, CompareType.EQUALS));				
			} else {
				// The fallback uses the edited report's period and company. If either is missing,
				// the NullPointerException reaches the outer catch and is backfilled as an
				// exception.
				String periodID = ((PeriodInfo) seftInfo.get("rptPeriod")).getId().toString();
				filter.getFilterItems().add(new FilterItemInfo("rptPeriod.id",
						periodID, CompareType.EQUALS));			
				filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id",
						((CompanyOrgUnitInfo)seftInfo.get("companyOrgUnit")).getId().toString(), CompareType.EQUALS));
			}
			ev.setFilter(filter);
			TaxDraftRecordCollection rtpcoll = TaxDraftRecordFactory.getLocalInstance(ctx).getTaxDraftRecordCollection(ev);
			if(rtpcoll != null && rtpcoll.size() != 0) {
				// Only the first matching record is used.
				TaxDraftRecordInfo info = rtpcoll.get(0);
				// When the match is the report being edited, its in-memory object is read instead
				// of the queried one. The cast to TaxDraftRecordInfo must then succeed.
				if(info.getId().toString().equals(seftInfo.getId().toString())) {
					info = (TaxDraftRecordInfo)seftInfo;
				}
				byte[] data = info.getData();
				// Sheet and cell are joined and uppercased, so Sheet1 and b5 give SHEET1!B5.
				String key = (param.getSheetName()+"!"+param.getCellName()).toUpperCase(); //$NON-NLS-1$
				HashMap map = new HashMap();
				// Seeded with null, so a cell that is still unset after loading is backfilled as
				// an empty string.
				map.put(key, null);
				try {
				BookIOUtil.loadSomeCellValues(data, map);
				} catch (Exception e) {
					// A failure while loading the cell returns without calling the backfiller,
					// unlike the outer catch, which reports the exception.
					return;
				}
				if(map.get(key) == null) {
					param.getBackFiller().setValue(""); //$NON-NLS-1$
				} else {
					param.getBackFiller().setValue(map.get(key));
				}				
			
			} else {				
				// No matching record backfills an empty string.
				param.getBackFiller().setValue(""); //$NON-NLS-1$
			}
		}catch (Exception e) {
			param.getBackFiller().setException(e);
		}
	}
}
