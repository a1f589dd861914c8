/*
 * Fills each formula parameter with a cell value from a tax draft record picked by rule instead of
 * by report ID. The rule steps back a configured number of periods from the open report's starting
 * period, skipping adjustment periods. It can switch to another company given its number, and
 * filters on tax type, record type 0 and the related account number. The cell is then read from
 * the first matching record. When the period walk runs out, a localized BADFUNCTION message is
 * written as the value instead of an error.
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
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 按配置信息批量计算指标的报表参照公式类
 *
 */
public class AccountDraftRefByRuleBatchCalculater extends AbstractBatchCalculater{

	private static Logger logger =  Logger.getLogger("com.dornemex.eas.tm.td.formula.TaxDraftRefBatchCalculater");
	
	/**
	 * The provider supplies the server context and the report adapter that execute uses.
	 */
	public AccountDraftRefByRuleBatchCalculater(ICalculateContextProvider contextProvider){
		this.contextProvider = contextProvider;
	}
	
	public void execute(SortedParameterArray paramArray) {
		super.execute(paramArray);
		IReportPropertyAdapter reportAdapter = this.contextProvider.getReportAdapter();
    	int querySize = paramArray.size();
    	//获得当前报表对象
		ReportBaseInfo info = (ReportBaseInfo)reportAdapter.getReportProperty("editData");//editData 这个地方是报表编辑器里面已经打开的报表，可能和数据库是不同步的
		for (int i = 0; i < querySize; i++) {
			Parameter params = paramArray.getParameter(i);
			//创建参数对象
			ParamsInfo formulaParam = new ParamsInfo();
			// This builder fills in the account config, company number, tax item type, period
			// count, sheet and cell name that innerExecute reads.
			formulaParam.buildAccountDraftReportByRuleParam(params);
			formulaParam.setInfo(info);
			innerExecute(formulaParam);
		}
	}
	
	protected void innerExecute(ParamsInfo param) {   
		ReportBaseInfo seftInfo = param.getInfo();
		String accountConfig = param.getAccountConfig();
		String companyOrgNumber = param.getCompany();
		String taxType = param.getTaxItemType();//获取TAXItemType里面的因子Type
		String periodValue = param.getPeriodValue();
		//由于该参数可能不是必须的，所以需要判断。
		if("".equals(periodValue)){
			// An empty period count means zero steps back, so the open report's own starting
			// period is used; a null count makes parseInt throw, which ends in setException.
			periodValue = "0";
		}
        try {
		//向前追溯的期间数
		int value = Integer.parseInt(periodValue);
		// A non-numeric period count or a missing period goes to the back filler too, so the
		// remaining parameters of the batch are still filled.
		String periodID = ((PeriodInfo) seftInfo.get("rptPeriodFrom")).getId().toString();//当前期间
		// With a count of 0 the loop does not run and cPeriod stays at the starting period.
		PeriodInfo cPeriod = (PeriodInfo) seftInfo.get("rptPeriodFrom");
				// Each step moves back one period; for example, a count of 2 from period P goes to
				// the period before P, then to the one before that, and periodID follows each
				// step.
				for(int i=0;i<value;i++){
	                  cPeriod = PeriodUtils.getPrePeriodInfo(ctx, new ObjectUuidPK(periodID));                  
		                	  //上一期间为空
		                  if(cPeriod == null) {
		                	// A missing earlier period is reported as a value: the
		                	// destPeriodIsNotExists text wrapped in the BADFUNCTION message, with
		                	// no exception raised.
		                	String destPeriodIsNotExists = TDUtils.getString("com.dornemex.eas.tm.td.TDResource","destPeriodIsNotExists",ctx.getLocale());
	                		String badFuntion = TDUtils.getString("com.dornemex.eas.tm.td.TDResource","BADFUNCTION",ctx.getLocale(),new Object[]{destPeriodIsNotExists});
	       	    			param.getBackFiller().setValue(badFuntion);
	       	    			return;
		               } 
		                //调整期间
                      if(cPeriod.isIsAdjustPeriod()) {//判断当期期间是否是调整期间
	                	  // If the period reached is an adjustment period, the walk takes one more
	                	  // step, so an adjustment period does not count toward the requested
	                	  // number.
	                	  cPeriod =  PeriodUtils.getPrePeriodInfo(ctx, new ObjectUuidPK(cPeriod.getId().toString()));//如果是，取该期间的上一期间
		                	  if(cPeriod == null) {//取出的期间为空
		       	            	 String destPeriodIsNotExists = TDUtils.getString("com.dornemex.eas.tm.td.TDResource","destPeriodIsNotExists",ctx.getLocale());
		       	         		String badFuntion = TDUtils.getString("com.dornemex.eas.tm.td.TDResource","BADFUNCTION",ctx.getLocale(),new Object[]{destPeriodIsNotExists});
		       	    			param.getBackFiller().setValue(badFuntion);
		       	    			return;
		       	            }//上一期间非法
		               }//调整期间判断结束
                      //periodID也使用到新去的数据的Id
					  periodID = cPeriod.getId().toString();
			
			}//for循环结束
			     //如果公司组织号不为空则按编号获取公司组织ID
        	    String companyID = ((CompanyOrgUnitInfo) seftInfo.get("companyOrgUnit")).getId().toString();//当前公司
        	    //先设置前公司为当前公司ID
        	    if(companyOrgNumber!= null && !"".equals(companyOrgNumber)){					//判断公司组织号是否为空
        	    	// When a company number is given but matches no company, the query falls back
        	    	// to the open report's company without any warning.
        	    	EntityViewInfo ev = new EntityViewInfo();
    	        	FilterInfo filter = new FilterInfo();
        	    	filter.getFilterItems().add(new FilterItemInfo("number",companyOrgNumber,CompareType.EQUALS));
         			ev.setFilter(filter);
         			CompanyOrgUnitCollection coll = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitCollection(ev);
         			if(coll!=null&&coll.size()>0){
                	    companyID =coll.get(0).getId().toString();
         			}
        	    } 
        	    
				EntityViewInfo ev = new EntityViewInfo();
	        	FilterInfo filter = new FilterInfo();
	        	// cPeriod and periodID point to the same period here, so the filter uses the
	        	// period reached by the walk.
	        	filter.getFilterItems().add(new FilterItemInfo("rptPeriod.id",cPeriod.getId().toString(),CompareType.EQUALS));//前期间
    			filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id",companyID,CompareType.EQUALS));//公司
    			// The tax type filter is added only when a tax type is configured; record type "0"
    			// and the account number are always filtered.
    			if(!StringUtils.isEmpty(taxType)){
                    filter.getFilterItems().add(new FilterItemInfo("taxType.number", taxType,CompareType.EQUALS));//税种类型
    			}
    			//记录类型为0
    			filter.getFilterItems().add(new FilterItemInfo("recordType","0",CompareType.EQUALS));
	        	filter.getFilterItems().add(new FilterItemInfo("relateAccount.number",accountConfig,CompareType.EQUALS));//基础数据分录科目类型 
        		ev.setFilter(filter);
        		// When several records match, only the first one returned is used.
        		TaxDraftRecordCollection rtpcoll = TaxDraftRecordFactory.getLocalInstance(ctx).getTaxDraftRecordCollection(ev);
        		if(rtpcoll == null || rtpcoll.size() ==0){
        			param.getBackFiller().setValue("");
                    return;
        		}
        		TaxDraftRecordInfo info = rtpcoll.get(0);
        		// If the match is the report open in the editor, its unsaved in-memory copy is
        		// read instead of the stored row.
        		if(info.getId().toString().equals(seftInfo.getId().toString())){
        			info = (TaxDraftRecordInfo)seftInfo;
        		}
        		byte[] data = info.getData();
        		
        		// The lookup key is the sheet and cell joined by "!" and upper-cased, for example
        		// "SHEET1!B3".
        		String key = (param.getSheetName() + "!" + param.getCellName()).toUpperCase();
                   Map keyMap = new HashMap();
                   keyMap.put(key, null);

                   try {
                	   BookIOUtil.loadSomeCellValues(data, keyMap);
                   } catch (Exception e) {
                 	   // If the workbook bytes cannot be loaded, this parameter's back filler is
                 	   // left unset.
                 	   return;
                   }
                  
                   // A cell that is not found is returned as an empty string.
                   if (keyMap.get(key)==null)
                   {
                	   param.getBackFiller().setValue("");
                       return;
                   }else{
                	   param.getBackFiller().setValue(keyMap.get(key));
                	   return;
                   }            
            } catch (Exception e) {
            	// Any other failure, including a non-numeric period count, is recorded on this
            	// parameter's back filler, so the batch continues with the next parameter.
            	param.getBackFiller().setException(e);
            }
     }

}
