/*
 * Fills each formula parameter in a batch with one cell value read from a tax draft record's
 * stored workbook. The record is chosen by report ID, else by report number, else by the period
 * and company of the report open in the editor. If the record found is the open report, the
 * editor's copy is read, so unsaved edits are seen. Each result or error goes to the parameter's
 * back filler instead of being thrown.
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
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 批量计算指标的报表参照公式类
 *
 */
public class AccountDraftRefBatchCalculater extends AbstractBatchCalculater{

	private static Logger logger =  Logger.getLogger("com.dornemex.eas.tm.td.formula.TaxDraftRefBatchCalculater");
	
	/**
	 * execute reads both the server context and the report adapter through this provider.
	 */
	public AccountDraftRefBatchCalculater(ICalculateContextProvider contextProvider){
		this.contextProvider = contextProvider;
	}
	
	public void execute(SortedParameterArray paramArray) {
		super.execute(paramArray);
		IReportPropertyAdapter reportAdapter = this.contextProvider.getReportAdapter();
    	int querySize = paramArray.size();
    	reportAdapter.getReportProperty("Report.ID").toString();
    	//获得当前报表对象
		ReportBaseInfo info = (ReportBaseInfo)reportAdapter.getReportProperty("editData");//editData 这个地方是报表编辑器里面已经打开的报表，可能和数据库是不同步的
		// Each parameter gets its own ParamsInfo so values do not carry over, but all of them
		// share the same open report object.
		for (int i = 0; i < querySize; i++) {
			Parameter params = paramArray.getParameter(i);
			//创建参数对象
			ParamsInfo formulaParam = new ParamsInfo();
			formulaParam.buildAccountReportParam(params);
			formulaParam.setInfo(info);
			innerExecute(formulaParam);
		}
	}
	
	protected void innerExecute(ParamsInfo param) {   
        try {
        	String reportID = param.getReportID();
        	String rptNumber = param.getDraftReportNumber();
        	EntityViewInfo ev = new EntityViewInfo();
        	FilterInfo filter = new FilterInfo();
        	ReportBaseInfo seftInfo = param.getInfo();
        	
    		// Null and empty strings both skip a criterion, so the ID wins over the number, and
    		// the period and company of the open report are used only when both are blank.
    		if(reportID!= null && !"".equals(reportID)){
    			filter.getFilterItems().add(new FilterItemInfo("id",reportID,CompareType.EQUALS));
    		} else if(rptNumber != null && !"".equals(rptNumber)){
    			filter.getFilterItems().add(new FilterItemInfo("number",rptNumber,CompareType.EQUALS));
    		} else{
    			// This fallback needs rptPeriod and companyOrgUnit set on the open report; a null
    			// here throws and is reported through setException.
    			String periodID = ((PeriodInfo) seftInfo.get("rptPeriod")).getId().toString();
    			filter.getFilterItems().add(new FilterItemInfo("rptPeriod.id",periodID,CompareType.EQUALS));
    			filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id",((CompanyOrgUnitInfo) seftInfo.get("companyOrgUnit")).getId().toString(),CompareType.EQUALS));
    		}
			ev.setFilter(filter);
    		
    		// When several records match, only the first one returned is used.
    		TaxDraftRecordCollection rtpcoll = TaxDraftRecordFactory.getLocalInstance(ctx).getTaxDraftRecordCollection(ev);
    		if(rtpcoll == null || rtpcoll.size() ==0){
    			param.getBackFiller().setValue("");
                return;
    		}
    		TaxDraftRecordInfo info = rtpcoll.get(0);
    		// The open report replaces the stored row with the same ID; the cast assumes editData
    		// is a TaxDraftRecordInfo.
    		if(info.getId().toString().equals(seftInfo.getId().toString())){
    			info = (TaxDraftRecordInfo)seftInfo;
    		}
    		byte[] data = info.getData();
    		
    		// The key is built as sheet!cell and upper-cased, so sheet "Sheet1" with cell "b3"
    		// gives "SHEET1!B3".
    		String key = (param.getSheetName() + "!" + param.getCellName()).toUpperCase();
               Map keyMap = new HashMap();
               keyMap.put(key, null);

               try {
            	   // loadSomeCellValues fills the values for the keys already in the map; on
            	   // failure the back filler is left untouched.
            	   BookIOUtil.loadSomeCellValues(data, keyMap);
               } catch (Exception e) {
            	 //数据为空时不报“序列化流被不正确地标记或截断”错误
            	   return;
               }
              
               // A cell that is missing or empty in the stored workbook is returned as an empty
               // string.
               if (keyMap.get(key)==null)
               {
            	   param.getBackFiller().setValue("");
                   return;
               }else{
            	   param.getBackFiller().setValue(keyMap.get(key));
            	   return;
               }            
        } catch (Exception e) {
        	// Any other failure is recorded on this parameter's back filler, so the loop moves on
        	// to the next parameter.
        	param.getBackFiller().setException(e);
        }
     }

}
