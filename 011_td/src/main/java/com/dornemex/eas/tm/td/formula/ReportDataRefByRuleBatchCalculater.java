/*
 * Resolves report formulas that read one cell from another tax draft record chosen by rule. For
 * each formula parameter, execute builds a ParamsInfo, and innerExecute finds the target record
 * and writes the cell's value, an empty string or an error into that parameter's back filler. The
 * target is chosen by stepping back a number of periods from the edited report's period, by
 * company (given by number or taken from the report), by an optional tax type, and by record type
 * fixed to "2". When the match is the report being edited, its in-memory data is read instead of
 * the stored record.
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
import com.dornemex.eas.tm.td.TaxDraftRecordCollection;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.util.StringUtils;

import java.util.HashMap;

import org.apache.log4j.Logger;

public class ReportDataRefByRuleBatchCalculater extends  AbstractBatchCalculater
{
	private static Logger logger =
	    Logger.getLogger("com.dornemex.eas.tm.td.formula.TaxDraftRefBatchCalculater");
	
	public ReportDataRefByRuleBatchCalculater(ICalculateContextProvider contextProvider){
		this.contextProvider=contextProvider;
	}
	/**
	 * Every parameter shares the same editData report object, read once before the loop.
	 * Exceptions raised inside innerExecute go to that parameter's back filler, so the loop
	 * carries on with the rest.
	 */
	public void execute(SortedParameterArray paramArray) {
		super.execute(paramArray);
		
		IReportPropertyAdapter reportAdapter=contextProvider.getReportAdapter();
		int querySize=paramArray.size();
		reportAdapter.getReportProperty("Report.ID").toString();
		ReportBaseInfo info=(ReportBaseInfo)reportAdapter.getReportProperty("editData");

		for(int i=0;i<querySize;i++){
			Parameter params = paramArray.getParameter(i);
			ParamsInfo formulaParam=new ParamsInfo();
			formulaParam.buildTaxDraftReportByRuleParam(params);
			formulaParam.setInfo(info);
			innerExecute(formulaParam);
		}
	}
	protected void innerExecute(ParamsInfo param)
	{
		ReportBaseInfo seftInfo=param.getInfo();
		String companyOrgNumber=param.getCompany();
		String taxType = param.getTaxItemType();
		String periodValue=param.getPeriodValue();
		// An empty period offset means the report's own period. A non-numeric value goes to the
		// back filler.
		if("".equals(periodValue)) periodValue="0";
		try{
		// The offset counts periods backwards. Zero or a negative number leaves the report's own
		// period in place, because the loop below then does not run.
		int value = Integer.parseInt(periodValue);;
		
		String periodID=((PeriodInfo)seftInfo.get("rptPeriod")).getId().toString();
		PeriodInfo prePeriod=(PeriodInfo)seftInfo.get("rptPeriod");
			// Each step asks for the period before periodID, and if that one is an adjustment
			// period, one more step skips it. For example, offset 2 from a period whose
			// predecessor is an adjustment period takes three steps in total. A missing
			// predecessor ends the lookup with the localized bad-function message.
			for(int i=0;i<value;i++){
				prePeriod=PeriodUtils.getPrePeriodInfo(ctx, new ObjectUuidPK(periodID));
				if(prePeriod==null){
					String destPeriodIsNotExists=TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "destPeriodIsNotExists",ctx.getLocale());
					String badFuntion=TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "BADFUNCTION",ctx.getLocale(),new Object[]{destPeriodIsNotExists});
					param.getBackFiller().setValue(badFuntion);
					return ;
				}
				if(prePeriod.isIsAdjustPeriod()){
					prePeriod=PeriodUtils.getPrePeriodInfo(ctx, new ObjectUuidPK(prePeriod.getId().toString()));
					if(prePeriod==null){
						String destPeriodIsNotExists=TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "destPeriodIsNotExists",ctx.getLocale());
						String badFuntion=TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "BADFUNCTION",ctx.getLocale(),new Object[]{destPeriodIsNotExists});
						param.getBackFiller().setValue(badFuntion);
						return ;
					}
				}	
				periodID=prePeriod.getId().toString();
			}
			// The report's own company is the default. A company number from the formula replaces
			// it only when a company with that number exists; otherwise the report's company is
			// kept.
			String companyID=((CompanyOrgUnitInfo)seftInfo.get("companyOrgUnit")).getId().toString();
			if(companyOrgNumber!=null&&!"".equals(companyOrgNumber)){
				EntityViewInfo ev=new EntityViewInfo();
				FilterInfo filter=new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("number", companyOrgNumber, CompareType.EQUALS));
				ev.setFilter(filter);
				CompanyOrgUnitCollection coll=CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitCollection(ev);
				if(coll!=null&&coll.size()>0)
					companyID=coll.get(0).getId().toString();
			}
						
			EntityViewInfo ev=new EntityViewInfo();
			FilterInfo filter=new FilterInfo();
	
			// prePeriod is the period reached by the walk, or the report period when no steps were
			// taken.
			filter.getFilterItems().add(new FilterItemInfo("rptPeriod.id",prePeriod.getId().toString(),CompareType.EQUALS));
			filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id",companyID,CompareType.EQUALS));
			
			if(!StringUtils.isEmpty(taxType)){
				filter.getFilterItems().add(new FilterItemInfo("taxType.number",taxType,CompareType.EQUALS));
			}
			filter.getFilterItems().add(new FilterItemInfo("recordType","2",CompareType.EQUALS));
			ev.setFilter(filter);
			TaxDraftRecordCollection rtpcoll=TaxDraftRecordFactory.getLocalInstance(ctx).getTaxDraftRecordCollection(ev);
			if(rtpcoll==null||rtpcoll.size()==0){
				param.getBackFiller().setValue("");
				return ;
			}
			// Only the first match is used when several records fit the filter. If that record is
			// the report being edited, its in-memory editData is read, so the current cell values
			// are used rather than the stored copy.
			TaxDraftRecordInfo info=rtpcoll.get(0);
			if(info.getId().toString().equals(seftInfo.getId().toString())){
				info=(TaxDraftRecordInfo)seftInfo;
			}
			byte[] data=info.getData();
			// The map key is SHEET!CELL in upper case, so sheet1 and a1 give SHEET1!A1.
			// loadSomeCellValues fills values for the keys it is given, and a key still null
			// afterwards yields an empty string.
			String key=(param.getSheetName()+"!"+param.getCellName()).toUpperCase();
			HashMap map=new HashMap();
			map.put(key,null);
			try{
			BookIOUtil.loadSomeCellValues(data, map);  
			}catch (Exception e){
				return ;
			}
			if(map.get(key)==null){
				param.getBackFiller().setValue("");
				return ;
			}
			param.getBackFiller().setValue(map.get(key));
		}catch (Exception e) {
			param.getBackFiller().setException(e);
		}
    }
}
