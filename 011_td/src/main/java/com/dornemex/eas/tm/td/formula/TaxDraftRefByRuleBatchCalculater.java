/*
 * Reads one cell value from a saved tax draft for each formula parameter in a batch, and writes
 * each result or error to that parameter's back filler. execute turns each sheet parameter into a
 * ParamsInfo that carries the report's edit data, then calls innerExecute for it. innerExecute
 * walks back from the report period by the requested offset and picks the company, by number or
 * from the report. It then finds a matching draft record and decodes the wanted sheet cell from
 * the record's stored workbook bytes. The lookup runs per parameter, so each one may cost several
 * database reads.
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

public class TaxDraftRefByRuleBatchCalculater extends AbstractBatchCalculater {
	
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.formula.TaxDraftRefBatchCalculater");

	public TaxDraftRefByRuleBatchCalculater(ICalculateContextProvider contextProvider) {
		super();
		this.contextProvider = contextProvider;
	}
    
    /**
     * The report edit data is fetched once and shared by every ParamsInfo. Parameters are handled
     * one by one in array order, and results are delivered only through each parameter's back
     * filler.
     */
    public void execute(SortedParameterArray paramArray) {
    	
		super.execute(paramArray);
	
    	IReportPropertyAdapter reportAdapter = contextProvider.getReportAdapter();
    	int querySize = paramArray.size();
    	String taxReportSheetID = reportAdapter.getReportProperty("Report.ID").toString();
    	ReportBaseInfo info = (ReportBaseInfo)reportAdapter.getReportProperty("editData");
    	for(int i=0 ; i<querySize;i++){
    		Parameter params = paramArray.getParameter(i);
    		ParamsInfo formulaParam = new ParamsInfo();
    		formulaParam.buildTaxDraftReportByRuleParam(params);
    		formulaParam.setInfo(info);
    		innerExecute(formulaParam);
    	}
		
    }
    
    protected void innerExecute(ParamsInfo param){
    	ReportBaseInfo seftInfo = param.getInfo();
		String companyOrgNumber = param.getCompany();
		String taxType = param.getTaxItemType();
		String periodValue = param.getPeriodValue();

		// An empty offset means the report's own period. With "0" the loop below never runs, so
		// prePeriod stays the report period.
		if("".equals(periodValue))
			periodValue="0";
		
		// A non-numeric offset goes to the back filler, so the remaining parameters of the batch
		// are still evaluated.
		try {
		int value =Integer.parseInt(periodValue);
		String periodID= ((PeriodInfo)seftInfo.get("rptPeriod")).getId().toString();
		PeriodInfo prePeriod = (PeriodInfo)seftInfo.get("rptPeriod");
		
	    	// Each step moves to the previous period, and moves one more when that one is an
	    	// adjustment period. Example: offset 1, report period P, previous period A is an
	    	// adjustment period, so the period before A is used. A negative offset skips the loop,
	    	// the same as zero.
	    	for(int i=0;i<value;i++){
	    		
				prePeriod = PeriodUtils.getPrePeriodInfo(ctx, new ObjectUuidPK(periodID));
				//上一期间不存在
				if(prePeriod == null){
					String destPeriodIsNotExists = TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "destPeriodIsNotExists", ctx.getLocale());
					String badFuntion = TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "BADFUNCTION", ctx.getLocale(), new Object[]{destPeriodIsNotExists});
					param.getBackFiller().setValue(badFuntion);
					return ;
				}  	    		
	    		if(prePeriod.isIsAdjustPeriod()){ //如果是调整期，再取前一个期间
	    			prePeriod = PeriodUtils.getPrePeriodInfo(ctx, new ObjectUuidPK(prePeriod.getId().toString()));
					//上一期间不存在
					if(prePeriod == null){
						String destPeriodIsNotExists = TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "destPeriodIsNotExists", ctx.getLocale());
						String badFuntion = TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "BADFUNCTION", ctx.getLocale(), new Object[]{destPeriodIsNotExists});
						param.getBackFiller().setValue(badFuntion);
						return ;
					}  	    				
	    		}
	    		
	    		// The next step starts from the period just reached, not from the report period.
	    		periodID = prePeriod.getId().toString();  	    				
	    	}
	    	
	    	//增加公司参数
	    	String companyID = ((CompanyOrgUnitInfo)seftInfo.get("companyOrgUnit")).getId().toString();
	    	if(companyOrgNumber!=null&&!"".equals(companyOrgNumber)){
	    		EntityViewInfo ev = new EntityViewInfo();
		    	FilterInfo filter = new FilterInfo();
		    	filter.getFilterItems().add(new FilterItemInfo("number",companyOrgNumber,CompareType.EQUALS));
		    	ev.setFilter(filter);
		    	CompanyOrgUnitCollection coll = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitCollection(ev);
		    	if(coll!=null&&coll.size()>0){
		    		companyID = coll.get(0).getId().toString();
		    	}
	    	}
	    	
	    	// The draft must match the period reached, the company, the tax type when one is
	    	// given, and record type "1".
	    	EntityViewInfo ev = new EntityViewInfo();
	    	FilterInfo filter = new FilterInfo();
	    	filter.getFilterItems().add(new FilterItemInfo("rptPeriod.id",prePeriod.getId().toString(),CompareType.EQUALS));
	    	filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id",companyID,CompareType.EQUALS));
	    	
	    	if(!StringUtils.isEmpty(taxType)){
	    		filter.getFilterItems().add(new FilterItemInfo("taxType.number",taxType,CompareType.EQUALS));
	    	}
	    	
	    	filter.getFilterItems().add(new FilterItemInfo("recordType","1",CompareType.EQUALS));
	    	ev.setFilter(filter);
	    	TaxDraftRecordCollection rtpcoll = TaxDraftRecordFactory.getLocalInstance(ctx).getTaxDraftRecordCollection(ev);
	    	// No matching draft gives an empty cell rather than an error.
	    	if(rtpcoll == null || rtpcoll.size() == 0){
	    		param.getBackFiller().setValue("");
	    		return;
	    	}
	    	
	    	TaxDraftRecordInfo info = rtpcoll.get(0);
	    	
	    	// If the draft found is the report being edited, its in-memory edit data is read, so
	    	// values not yet saved are seen.
	    	if(info.getId().toString().equals(seftInfo.getId().toString())){
	    		info = (TaxDraftRecordInfo)seftInfo;
	    	}
	    	
	    	byte[] data =info.getData();

	    	// The key is upper-cased sheet and cell joined by "!", for example sheet "Main" and
	    	// cell "b5" give "MAIN!B5". loadSomeCellValues fills values only for keys already in
	    	// the map.
	    	String key = (param.getSheetName()+"!"+param.getCellName()).toUpperCase();

	    	HashMap map = new HashMap();
	    	map.put(key,null);
	    	try {
	    		BookIOUtil.loadSomeCellValues(data,map);
			}catch (Exception e){
				return;
			}
	    	// A missing or empty cell is returned as an empty string.
	    	if(map.get(key)==null){
	    		param.getBackFiller().setValue("");
	    		return; 		
	    	}
	    	
    		param.getBackFiller().setValue(map.get(key));
    		
		} catch (Exception e) {
			param.getBackFiller().setException(e);
			return;
		}
    	

    }		

}
