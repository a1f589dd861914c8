/*
 * Resolves report formulas that read one cell from a stored tax draft record. The record is chosen
 * by period offset, company, tax item type, record type, account configuration and real estate
 * group. execute turns each formula parameter into a ParamsInfo bound to the report being edited.
 * innerExecute steps back through periods, runs a parameterised SQL query for the matching record,
 * loads that record's workbook bytes and reads the requested sheet and cell. Every outcome (a
 * value, an empty string, a localized error text or an exception) is written through the
 * parameter's back filler rather than returned.
 */
package com.dornemex.eas.tm.td.formula;

import com.dornemex.bos.ctrl.excel.io.BookIOUtil;
import com.dornemex.bos.ctrl.excel.model.struct.Parameter;
import com.dornemex.bos.ctrl.excel.model.util.SortedParameterArray;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.assistant.PeriodUtils;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.fi.newrpt.formula.ICalculateContextProvider;
import com.dornemex.eas.fi.newrpt.formula.IReportPropertyAdapter;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

public class EstReportDataByRuleBatchCalculater extends AbstractBatchCalculater
{
	private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.td.formula.ReportTimeCalculater");
	public EstReportDataByRuleBatchCalculater(ICalculateContextProvider contextProvider)
	{
		this.contextProvider = contextProvider;
	}
	/**
	 * Runs the parent step first, then evaluates the parameters in order, each with a fresh
	 * ParamsInfo tied to the same report taken from the adapter's editData property.
	 */
	public void execute(SortedParameterArray paramArray)
	{
		super.execute(paramArray);
		IReportPropertyAdapter reportAdapter = contextProvider.getReportAdapter();

		int querySize = paramArray.size();
		ReportBaseInfo info = (ReportBaseInfo)reportAdapter.getReportProperty("editData");
		for (int i = 0; i < querySize; i++)
		{
			Parameter params = paramArray.getParameter(i);
			ParamsInfo formulaParam = new ParamsInfo();
			formulaParam.buildEstReportDataByRuleParam(params);
			formulaParam.setInfo(info);
			innerExecute(formulaParam);
		}
	}

	/**
	 * Nothing is returned, so the caller sees the result or failure only through what param's back
	 * filler receives.
	 */
	protected void innerExecute(ParamsInfo param)
	{
		ReportBaseInfo seftInfo = param.getInfo();
		String companyNumber = param.getCompany();
	    String taxTypeNumber = param.getTaxItemType();
	    String recordTypeValue = param.getRecordType();
	    String accountConfig = param.getAccountConfig();
	    String buildingTaxesGroup = param.getBuildingTaxesGroup();
	    String periodValue = param.getPeriodValue();
	    String sheetName = param.getSheetName();
	    String cellName = param.getCellName();

	    RecordTypeEnum recordType = RecordTypeEnum.getEnum(recordTypeValue);

	    // An empty offset means the report's own period. A negative offset skips the loop and acts
	    // the same. A non-numeric offset goes to the back filler.
	    if (isEmpty(periodValue))
	    	periodValue = "0";
	      try
	      {
	    int value = Integer.parseInt(periodValue);

	    String periodID = ((PeriodInfo)seftInfo.get("rptPeriod")).getId().toString();
	    PeriodInfo prePeriod = (PeriodInfo)seftInfo.get("rptPeriod");
	    
	        // Each pass moves one period back from periodID and skips at most one adjusting
	        // period. Example: offset 2 from period P gives P-1, then P-2. If P-1 is an adjusting
	        // period, the first pass lands on P-2 and the second on P-3.
	        for (int i = 0; i < value; i++) {
	          prePeriod = PeriodUtils.getPrePeriodInfo(this.ctx, new ObjectUuidPK(periodID));
	          // With no earlier period, the result is a localized error text set as the value, not
	          // as an exception, and no query runs.
	          if (prePeriod == null)
	          {
	            String destPeriodIsNotExists = TDUtils.getString(
	              "com.dornemex.eas.tm.td.TDResource", 
	              "destPeriodIsNotExists", 
	              this.ctx.getLocale());
	            String badFuntion = TDUtils.getString("com.dornemex.eas.tm.td.TDResource", 
	              "BADFUNCTION", 
	              this.ctx.getLocale(), new Object[] { destPeriodIsNotExists });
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
	              String badFuntion = TDUtils.getString("com.dornemex.eas.tm.td.TDResource", 
	                "BADFUNCTION", 
	                this.ctx.getLocale(), new Object[] { destPeriodIsNotExists });
	              param.getBackFiller().setValue(badFuntion);
	              return;
	            }
	          }
	          periodID = prePeriod.getId().toString();
	        }
	        // Clauses are appended in step with paramList so each ? is bound to the value added
	        // right after it; a clause added without its value would shift every later binding.
	        StringBuffer sql = new StringBuffer();
	        List<Object> paramList = new ArrayList<Object>();
	        sql.append(" select t.fid as FRptID from T_TD_TaxDraftRecord t");
	        sql.append(" left join T_BD_Period rptPeriod on rptPeriod.fid = t.FRptPeriod");
	        sql.append(" left join T_ORG_Company company on company.fid = t.FCompanyOrgUnitID");
	        sql.append(" left join T_TM_TaxItemType taxItemType on taxItemType.fid = t.FTaxTypeID");
	        sql.append(" left join T_TM_AccountConfig account on account.fid = t.FRelateAccountID");
	        sql.append(" left join T_TD_RealEstateGroup estGroup on estGroup.fid = t.FBuildingTaxesGroupID");
	        sql.append(" where rptPeriod.fid = ?");
	        paramList.add(periodID);

	        sql.append(" and t.FRecordType = ?");
	        paramList.add(Integer.valueOf(recordType.getValue()));

	        // A company number in the formula overrides the report's own company, which is
	        // otherwise matched by id.
	        if (!isEmpty(companyNumber))
	        {
	          sql.append(" and company.fnumber = ?");
	          paramList.add(companyNumber);
	        }
	        else
	        {
	          sql.append(" and company.fid = ?");
	          String companyID = ((CompanyOrgUnitInfo)seftInfo.get("companyOrgUnit")).getId().toString();
	          paramList.add(companyID);
	        }

	        // With no tax type number and no tax type on the report, no tax type filter is added
	        // at all.
	        if (!isEmpty(taxTypeNumber))
	        {
	          sql.append(" and taxItemType.fnumber = ?");
	          paramList.add(taxTypeNumber);
	        }
	        else if ((seftInfo.containsKey("taxType")) && (seftInfo.get("taxType") != null))
	        {
	          sql.append(" and taxItemType.fid = ?");
	          String taxTypeID = ((TaxItemTypeInfo)seftInfo.get("taxType")).getId().toString();
	          paramList.add(taxTypeID);
	        }
	        // Account configuration has no report default and filters only when given.
	        if (!isEmpty(accountConfig))
	        {
	          sql.append(" and account.fnumber = ?");
	          paramList.add(accountConfig);
	        }

	        if (!isEmpty(buildingTaxesGroup))
	        {
	          sql.append(" and estGroup.fnumber = ?");
	          paramList.add(buildingTaxesGroup);
	        }
	        else if ((seftInfo.containsKey("buildingTaxesGroup")) && (seftInfo.get("buildingTaxesGroup") != null))
	        {
	          String buildingTaxesGroupID = ((RealEstateGroupInfo)seftInfo.get("buildingTaxesGroup")).getId().toString();
	          sql.append(" and estGroup.fid = ?");
	          paramList.add(buildingTaxesGroupID);
	        }
	        // Several records may match; the highest FDraftRecordType sorts first, and only that
	        // first row is used.
	        sql.append(" order by t.FDraftRecordType desc;");

	        IRowSet rs = DbUtil.executeQuery(this.ctx, sql.toString(), paramList.toArray());
	        String rptID = null;
	        if (rs.next()) {
	          rptID = rs.getString("FRptID");
	        }
	        if (rptID == null)
	        {
	          param.getBackFiller().setValue("");
	          return;
	        }
	        TaxDraftRecordInfo info = TaxDraftRecordFactory.getLocalInstance(this.ctx).getTaxDraftRecordInfo(new ObjectUuidPK(rptID), 
	          TDSelectorFactory.getAllReportSelectors());
	        // When the match is the record being edited, its cells are read from the in-memory
	        // report object instead of the freshly loaded copy.
	        if (info.getId().toString().equals(seftInfo.getId().toString()))
	        {
	          info = (TaxDraftRecordInfo)seftInfo;
	        }
	        byte[] data = info.getData();
	        // The key is SHEET!CELL in upper case, so sheet Main and cell b3 give MAIN!B3. The map
	        // starts with that key mapped to null, so a null after loadSomeCellValues gives an
	        // empty string.
	        String key = (sheetName + "!" + cellName).toUpperCase();
	        HashMap map = new HashMap();
	        map.put(key, null);
	        BookIOUtil.loadSomeCellValues(data, map);

	        if (map.get(key) == null) {
	          param.getBackFiller().setValue("");
	          return;
	        }
	        param.getBackFiller().setValue(map.get(key));
	      }
	      catch (Exception e) {
	        param.getBackFiller().setException(e);
	      }
	    }
}
