/*
 * Resolves formulas that read one cell from another stored tax report, chosen by period offset,
 * company and report type. execute binds each formula parameter to the report being edited.
 * innerExecute steps back through periods, resolves the company by number or falls back to the
 * report's own company, and fetches the first matching other-report record. It then reads the
 * requested sheet and cell from that record's workbook bytes. Values, empty strings, localized
 * error texts and exceptions are all delivered through the parameter's back filler.
 */
package com.dornemex.eas.tm.td.formula;

import com.dornemex.bos.ctrl.excel.io.BookIOUtil;
import com.dornemex.bos.ctrl.excel.model.struct.Parameter;
import com.dornemex.bos.ctrl.excel.model.util.SortedParameterArray;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.assistant.PeriodUtils;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider;
import com.dornemex.eas.fi.newrpt.formula.IReportPropertyAdapter;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxOtherReportCollection;
import com.dornemex.eas.tm.td.TaxOtherReportFactory;
import com.dornemex.eas.tm.td.TaxOtherReportInfo;
import com.dornemex.eas.tm.td.basedata.TaxReportTypeInfo;
import com.dornemex.util.StringUtils;

import java.util.HashMap;

import org.apache.log4j.Logger;

public class OtherReportDataBatchCalculater extends AbstractBatchCalculater
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.formula.OtherReportDataBatchCalculater");
	public OtherReportDataBatchCalculater(ICalculateContextProvider contextProvider)
	{
		this.contextProvider = contextProvider;
	}
	/**
	 * Evaluates the parameters one by one against the editData report, each with its own
	 * ParamsInfo built by buildOtherReportDataParam.
	 */
	public void execute(SortedParameterArray paramArray)
	{
		super.execute(paramArray);
		IReportPropertyAdapter reportAdapter = contextProvider.getReportAdapter();

		int querySize = paramArray.size();
		reportAdapter.getReportProperty("Report.ID").toString();
		ReportBaseInfo info = (ReportBaseInfo)reportAdapter.getReportProperty("editData");
		for (int i = 0; i < querySize; i++)
		{
			Parameter params = paramArray.getParameter(i);
			ParamsInfo formulaParam = new ParamsInfo();		
			formulaParam.buildOtherReportDataParam(params);
			formulaParam.setInfo(info);
			innerExecute(formulaParam);
		}
	}

	protected void innerExecute(ParamsInfo param)
	{
		ReportBaseInfo seftInfo = param.getInfo();
		String companyOrgNumber = param.getCompany();
	    String reportType = param.getReportType();
	    String periodValue = param.getPeriodValue();
	    // Only an empty string becomes offset 0. A null offset fails in parseInt and is reported
	    // through setException, and a negative one skips the period walk.
	    if ("".equals(periodValue))
	    {
	      periodValue = "0";
	    }
	    // The report type falls back to the edited report's type number; with neither, no report
	    // type filter is added.
	    if ((StringUtils.isEmpty(reportType)) && (seftInfo.get("reportType") != null))
	    {
	      reportType = ((TaxReportTypeInfo)seftInfo.get("reportType")).getNumber();
	    }
	    
	    try
	    {
	    int value = Integer.parseInt(periodValue);
	    String periodID = ((PeriodInfo)seftInfo.get("rptPeriod")).getId().toString();
	    PeriodInfo prePeriod = (PeriodInfo)seftInfo.get("rptPeriod");
	      // Steps back one period per unit of offset, skipping one adjusting period per step.
	      // Offset 1 from P gives P-1, or P-2 when P-1 is adjusting. With offset 0, prePeriod
	      // stays the report's own period, which the filter below uses.
	      for (int i = 0; i < value; i++) {
	        prePeriod = PeriodUtils.getPrePeriodInfo(this.ctx, new ObjectUuidPK(periodID));
	        
	        // A missing earlier period is reported as a localized error text value, not as an
	        // exception.
	        if (prePeriod == null)
	        {
	          String destPeriodIsNotExists = TDUtils.getString(
	            "com.dornemex.eas.tm.td.TDResource", 
	            "destPeriodIsNotExists", 
	            this.ctx.getLocale());
	          String badFuntion = TDUtils.getString(
	            "com.dornemex.eas.tm.td.TDResource", 
	            "BADFUNCTION", 
	            this.ctx.getLocale(), 
	            new Object[] { destPeriodIsNotExists });
	          param.getBackFiller().setValue(badFuntion);
	          return;
	        }
	        if (prePeriod.isIsAdjustPeriod()) {
	          prePeriod = PeriodUtils.getPrePeriodInfo(this.ctx, new ObjectUuidPK(
	            prePeriod.getId().toString()));
	          
	          if (prePeriod == null)
	          {
	            String destPeriodIsNotExists = TDUtils.getString(
	              "com.dornemex.eas.tm.td.TDResource", 
	              "destPeriodIsNotExists", 
	              this.ctx.getLocale());
	            String badFuntion = TDUtils.getString(
	              "com.dornemex.eas.tm.td.TDResource", 
	              "BADFUNCTION", 
	              this.ctx.getLocale(), 
	              new Object[] { destPeriodIsNotExists });
	            param.getBackFiller().setValue(badFuntion);
	            return;
	          }
	        }
	        periodID = prePeriod.getId().toString();
	      }
	      
	      
	      
	      // The report's own company is the default; a given number that matches no company leaves
	      // that default in place without any error.
	      String companyID = ((CompanyOrgUnitInfo)seftInfo.get("companyOrgUnit")).getId().toString();
	      if ((companyOrgNumber != null) && (!"".equals(companyOrgNumber)))
	      {
	        EntityViewInfo ev = new EntityViewInfo();
	        FilterInfo filter = new FilterInfo();
	        filter.getFilterItems().add(
	          new FilterItemInfo("number", companyOrgNumber, CompareType.EQUALS));
	        ev.setFilter(filter);
	        CompanyOrgUnitCollection coll = CompanyOrgUnitFactory.getLocalInstance(this.ctx).getCompanyOrgUnitCollection(ev);
	        if ((coll != null) && (coll.size() > 0)) {
	          companyID = coll.get(0).getId().toString();
	        }
	      }
	      // The company is matched by id in this query, which is why a given number is first
	      // resolved to an id above.
	      EntityViewInfo ev = new EntityViewInfo();
	      FilterInfo filter = new FilterInfo();
	      filter.getFilterItems().add(new FilterItemInfo("rptPeriod.id", prePeriod.getId().toString(), CompareType.EQUALS));
	      filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id", companyID, CompareType.EQUALS));
	      if (!StringUtils.isEmpty(reportType)) {
	        filter.getFilterItems().add(new FilterItemInfo("reportType.number", reportType, CompareType.EQUALS));
	      }
	      ev.setFilter(filter);

	      TaxOtherReportCollection rtpcoll = TaxOtherReportFactory.getLocalInstance(this.ctx).getTaxOtherReportCollection(ev);

	      // No matching report gives an empty string; if several match, the first in collection
	      // order is used.
	      if ((rtpcoll == null) || (rtpcoll.size() == 0)) {
	        param.getBackFiller().setValue("");
	        return;
	      }
	      TaxOtherReportInfo info = rtpcoll.get(0);
	      // When the match is the report being edited, cells come from the in-memory object
	      // instead of the loaded copy.
	      if (info.getId().toString().equals(seftInfo.getId().toString()))
	      {
	        info = (TaxOtherReportInfo)seftInfo;
	      }
	      byte[] data = info.getData();
	      // The key is SHEET!CELL upper-cased, so Main and c7 give MAIN!C7. The entry starts as
	      // null, so a null afterwards means the cell gave nothing.
	      String key = (param.getSheetName() + "!" + param.getCellName()).toUpperCase();
	      HashMap map = new HashMap();
	      map.put(key, null);
	      // A failure while reading the workbook returns at once and leaves the back filler with
	      // neither a value nor an exception, unlike the outer catch.
	      try {
	        BookIOUtil.loadSomeCellValues(data, map);
	      } catch (Exception e) {
	        return;
	      }
	      if (map.get(key) == null) {
	        param.getBackFiller().setValue("");
	        return;
	      }

	      param.getBackFiller().setValue(map.get(key));
	    } catch (Exception e) {
	      // Any other failure, including parse, period, company or report lookup, reaches the back
	      // filler as an exception.
	      param.getBackFiller().setException(e);
	    }
	}

}
