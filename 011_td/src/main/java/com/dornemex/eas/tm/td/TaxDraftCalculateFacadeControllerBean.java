/*
 * Turns batches of tax draft records and other tax reports into background jobs that take data,
 * calculate or confirm each report, and also copies existing records into a target period. Each
 * batch method fills one TaxDraftReportCalculateParams per report with the company, the user, the
 * report id, a transaction code and flags. It then builds a JobConfig through creteJobCfg and
 * submits the job via ICreateJobFacade only when checkDuplicateTask finds no task for that
 * report's id. The returned job maps, each tagged with the job title, are collected for the
 * caller. _autoCreateReport saves the copies made by getNewRecordInfo, then routes them back
 * through this facade to batchCalc or batchTakeData according to record type.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.codingrule.CodingRuleException;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.basedata.assistant.PeriodFactory;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.common.perf.CreateJobFacadeFactory;
import com.dornemex.eas.basedata.common.perf.ICreateJobFacade;
import com.dornemex.eas.basedata.common.perf.JobConfig;
import com.dornemex.eas.basedata.common.perf.JobParam;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.fi.rpt.util.RptUtil;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 底稿/表单的批量计算、取数、确认出表，以批处理任务方式执行
 */
public class TaxDraftCalculateFacadeControllerBean extends
		AbstractTaxDraftCalculateFacadeControllerBean {
	private static Logger logger =
	Logger.getLogger("com.dornemex.eas.tm.td.TaxDraftCalculateFacadeControllerBean");

	/*
	 * (非 Javadoc)
	 * @see com.dornemex.eas.tm.td.AbstractTaxDraftCalculateFacadeControllerBean#_batchCalc(com.dornemex.bos.Context, com.dornemex.eas.tm.td.TaxDraftRecordCollection, java.util.Map)
	 */
	@Override
	protected List _batchCalc(Context ctx,
			TaxDraftRecordCollection reportCollection, Map param)
			throws BOSException, EASBizException {
		// A new params object is built for each report in the loop, so no flag set for one report
		// carries over into the next job.
		TaxDraftReportCalculateParams params = null;
		ICreateJobFacade iJob = CreateJobFacadeFactory.getLocalInstance(ctx);
		List resultList = new ArrayList();
		// An empty collection submits nothing and returns an empty list.
		for(int i=0; i < reportCollection.size(); i++){
			params = new TaxDraftReportCalculateParams();
			TaxDraftRecordInfo reportInfo = reportCollection.get(i);
			//设置公司
			params.setObject("CompanyInfo", ContextUtil.getCurrentFIUnit(ctx));
			//设置用户
			params.setObject("UserInfo", ctx.get("UserInfo"));
			// The report id must be non-null. It is passed to the job here, and creteJobCfg also
			// uses it as the task type for the duplicate check.
			params.setString("reportInfoId", reportInfo.getId().toString());
			params.setObject("reportInfo", reportInfo);
			params.setString("transactionName", "TD_CALC_0001");
			params.setString("reportType", "report");
			// Only the calc paths mark the job with IsBatchQueueCalc, and the value is the string
			// "true", not a Boolean.
			params.setString("IsBatchQueueCalc", "true"); 
			
			// With a param map, all three flags are copied exactly as found, so a missing key puts
			// null into the job. Without a map, only isCalc is set, to true.
			if(param != null){
				params.setObject("isCalc", param.get("isCalc"));
				params.setObject("isConfirm", param.get("isConfirm"));	
				params.setObject("isTakeData", param.get("isTakeData"));		
			}else{
				params.setBoolean("isCalc", true);
			}
			
			// The transaction name and the job number are both TD_CALC_0001. The action suffix is
			// the localized calc message wrapped in parentheses.
			JobConfig jobCfg = creteJobCfg(ctx, reportInfo, "TD_CALC_0001", "("+RptUtil.getReportResource("ReportCalcMsg", ctx.getOriginLocale())+")");	
			
			// A report whose id already has a task is skipped silently: it gets no entry in the
			// result list and no error message.
			if (!iJob.checkDuplicateTask(jobCfg.getTaskType())) {
				Map jobMap = iJob.executeJob(new JobParam(params), jobCfg);	
				// The title is added so the caller can tell which report each job map belongs to.
				jobMap.put("title",jobCfg.getTitle());
				resultList.add(jobMap);
			}
		}
		return resultList;
	}
	
	/**
	 * 其他报表的批量计算
	 */
	@Override
	public List batchCalc(Context ctx,
			TaxOtherReportCollection reportCollection)
	throws BOSException, EASBizException {
		
		TaxDraftReportCalculateParams params = null;
		ICreateJobFacade iJob = CreateJobFacadeFactory.getLocalInstance(ctx);
		List resultList = new ArrayList();
		for(int i=0; i < reportCollection.size(); i++){
			params = new TaxDraftReportCalculateParams();
			TaxOtherReportInfo reportInfo = reportCollection.get(i);
			//设置公司
			params.setObject("CompanyInfo", ContextUtil.getCurrentFIUnit(ctx));
			//设置用户
			params.setObject("UserInfo", ctx.get("UserInfo"));
			params.setString("reportInfoId", reportInfo.getId().toString());
			params.setObject("reportInfo", reportInfo);
			params.setString("transactionName", "TD_CALC_0001");
			params.setString("reportType", "report");
			params.setString("IsBatchQueueCalc", "true"); 
			
			// Unlike _batchCalc, the flags here are fixed: isCalc is always true and the other two
			// flags are never set.
			params.setBoolean("isCalc", true);
			
			JobConfig jobCfg = creteJobCfg(ctx, reportInfo, "TD_CALC_0001", "("+RptUtil.getReportResource("ReportCalcMsg", ctx.getOriginLocale())+")");	
			
			if (!iJob.checkDuplicateTask(jobCfg.getTaskType())) {
				Map jobMap = iJob.executeJob(new JobParam(params), jobCfg);	
				jobMap.put("title",jobCfg.getTitle());
				resultList.add(jobMap);
			}
		}
		return resultList;
	}
	/**
	 * 构造jobCfg
	 * @param ctx
	 * @param reportInfo
	 * @param number
	 * @param action
	 * @return
	 */
	private JobConfig creteJobCfg(Context ctx,ReportBaseInfo reportInfo , String number,String action){
		//构建任务配置对象
		String res = "com.dornemex.eas.basedata.common.perf.PerfResource";
		// LEFT and RIGHT come from the perf resource bundle and bracket the number-and-name part
		// of the title.
		String leftSign = ResourceBase.getString(res,"LEFT",ctx.getOriginLocale());
		String rightSign = ResourceBase.getString(res,"RIGHT",ctx.getOriginLocale());	
		
		// Example: number "A01", name "VAT" and action "(X)" give LEFT + number label + "A01" + "
		// " + name label + "VAT" + RIGHT + "(X)".
		String title = leftSign+RptUtil.getReportResource("ReportCalcNumber", ctx.getOriginLocale())+reportInfo.getNumber();
		title +=" " + RptUtil.getReportResource("ReportCalcName", ctx.getOriginLocale())+ reportInfo.getName()+rightSign+action;
		// The report id becomes the task type, so the callers' duplicate check is keyed per
		// report, whatever the action (calc, fetch or confirm).
		String taskType = reportInfo.getId().toString(); 		
		JobConfig jobCfg = new JobConfig();
		
		jobCfg.setNumber(number);
		jobCfg.setTitle(title);
		jobCfg.setDescription(title);
		jobCfg.setTaskType(taskType);
		jobCfg.setNeedCheckTaskType(false);
		// Every job built here shares the mutex key "rptcalculate", whatever its number or action.
		jobCfg.setMutex("rptcalculate");
		return jobCfg;
	
	}

	/*
	 * (非 Javadoc)
	 * @see com.dornemex.eas.tm.td.AbstractTaxDraftCalculateFacadeControllerBean#_batchSave(com.dornemex.bos.Context, com.dornemex.eas.tm.td.TaxDraftRecordCollection, java.util.Map)
	 */
	@Override
	protected Map _batchSave(Context ctx,
			TaxDraftRecordCollection reportCollection, Map param)
			throws BOSException, EASBizException {		
		//取参
		String recordType=RecordTypeEnum.DraftItem.getAlias();
		// recordType defaults to the DraftItem alias and is used only in the error message. A
		// non-String value under this key throws ClassCastException.
		if(param!=null && param.get("recordType")!=null){
			recordType=(String)param.get("recordType");
		}
				
		
		Map result = new HashMap();		
		List resultList = new ArrayList();
		TaxDraftReportCalculateParams params = null;
		ICreateJobFacade iJob = CreateJobFacadeFactory.getLocalInstance(ctx);
		List<String> errorMsg = new ArrayList<String>();
		
		for(int i=0; i < reportCollection.size(); i++){
			params = new TaxDraftReportCalculateParams();
			TaxDraftRecordInfo reportInfo = reportCollection.get(i);
			
			//审核状态的记录不确认出表，记录错误信息
			if(DraftStatusEnum.AUDIT.equals(reportInfo.getDraftStatus())){
				// Audited records get no job. Their message is the record number, a colon, and the
				// localized CONFIRM_NOT_AUDIT text with recordType filled in.
				errorMsg.add(reportInfo.getNumber()+":"+TDUtils.getString(
    					"com.dornemex.eas.tm.td.TDResource", "CONFIRM_NOT_AUDIT", TDUtils.getLocale(),
                        new Object[] {recordType}));				
			}else{				
				//设置公司
				params.setObject("CompanyInfo", ContextUtil.getCurrentFIUnit(ctx));
				//设置用户
				params.setObject("UserInfo", ctx.get("UserInfo"));
				params.setString("reportInfoId", reportInfo.getId().toString());
				params.setObject("reportInfo", reportInfo);
				// TD_CALC_0003 marks a confirm job. When no param map is given, only isConfirm is
				// set, to true.
				params.setString("transactionName", "TD_CALC_0003");
				params.setString("reportType", "report");
				if(param != null){
					params.setObject("isCalc", param.get("isCalc"));
					params.setObject("isConfirm", param.get("isConfirm"));	
					params.setObject("isTakeData", param.get("isTakeData"));		
				}else{
					params.setBoolean("isConfirm", true);
				}	
				JobConfig jobCfg = creteJobCfg(ctx, reportInfo, "TD_CALC_0003","("+TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", 
						"ReportConfirm", ctx.getLocale())+")");	
				// Duplicates are skipped here as in the other batch methods, but unlike audited
				// records they add nothing to errorMsg.
				if (!iJob.checkDuplicateTask(jobCfg.getTaskType())) {
					Map jobMap = iJob.executeJob(new JobParam(params), jobCfg);	
					jobMap.put("title",jobCfg.getTitle());
					resultList.add(jobMap);
				}
			}	
			
		}
		//保存批处理任务结果
		result.put("retMsg", resultList.toString());
		// retMsg holds only the list's toString text, while errorMsg holds the list itself so the
		// caller can read each message.
		result.put("errorMsg", errorMsg);
		return result;
	}
	
	/*
	 * (非 Javadoc)
	 * @see com.dornemex.eas.tm.td.AbstractTaxDraftCalculateFacadeControllerBean#_batchSave(com.dornemex.bos.Context, com.dornemex.eas.tm.td.TaxOtherReportCollection)
	 */
	@Override
	protected Map _batchSave(Context ctx,
			TaxOtherReportCollection reportCollection) throws BOSException,
			EASBizException {
		Map result = new HashMap();		
		List resultList = new ArrayList();
		TaxDraftReportCalculateParams params = null;
		ICreateJobFacade iJob = CreateJobFacadeFactory.getLocalInstance(ctx);
		for(int i=0; i < reportCollection.size(); i++){
			params = new TaxDraftReportCalculateParams();
			TaxOtherReportInfo reportInfo = reportCollection.get(i);
			//设置公司
			params.setObject("CompanyInfo", ContextUtil.getCurrentFIUnit(ctx));
			//设置用户
			params.setObject("UserInfo", ctx.get("UserInfo"));
			params.setString("reportInfoId", reportInfo.getId().toString());
			params.setObject("reportInfo", reportInfo);
			params.setString("transactionName", "TD_CALC_0003");
			params.setString("reportType", "report");
			// Other reports carry their own permission and log item keys into the job. There is no
			// audit-status check here, and the result has no errorMsg entry.
			params.setString("permItem", "td_taxotherreport_comfire_save");
			params.setString("logItem", "taxotherreport_comfire_save");
			params.setBoolean("isConfirm", true);				
			
			JobConfig jobCfg = creteJobCfg(ctx, reportInfo, "TD_CALC_0003","("+TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", 
						"ReportConfirm", ctx.getLocale())+")");	
			
			if (!iJob.checkDuplicateTask(jobCfg.getTaskType())) {
				Map jobMap = iJob.executeJob(new JobParam(params), jobCfg);	
				jobMap.put("title",jobCfg.getTitle());
				resultList.add(jobMap);
			}
		}
		//保存批处理任务结果
		result.put("retMsg", resultList.toString());
		return result;
	}
	
	/**
	 * 获取相应的资源！
	 * @param ctx
	 * @param key
	 * @return
	 */
	private String getTdResource(Context ctx, String key,Object[] params) {
	       // Formats the key from the TDResource bundle in the context locale. The overload below
	       // is the same lookup without format arguments.
	       return ResourceBase.getString("com.dornemex.eas.tm.td.TDResource", key,
	                                     ctx.getLocale(),params);
	   }
	private String getTdResource(Context ctx, String key)
	   {
		   return ResourceBase.getString("com.dornemex.eas.tm.td.TDResource",key,ctx.getLocale());
	   }
	/**
	   * 获得TaxDraft资源文件
	   * @param ctx
	   * @param key
	   * @param params
	   * @return
	   */
	  private String getTaxDraftResource(Context ctx, String key, Object [] params) {
	      // Same lookup pattern as getTdResource, but against the TaxDraftResource bundle.
	      return ResourceBase.getString("com.dornemex.eas.tm.td.TaxDraftResource", key, ctx.getLocale(), params);
	  }
	  private String getTaxDraftResource(Context ctx,String key){
		  return ResourceBase.getString("com.dornemex.eas.tm.td.TaxDraftResource", key, ctx.getLocale());
	  }
	
	  /**
	   * Copies one named field into the confirm bill. A null value returns at once, and an unknown
	   * key changes nothing. The companyOrgUnit text is stored as the description. startDate and
	   * endDate must be java.util.Date values, or a ClassCastException follows. amount is parsed
	   * from its string form, so "12.50" becomes 12.50, and non-numeric text throws
	   * NumberFormatException.
	   */
	  private  void  buildDraftBillInfo(String fieldKey ,Object fieldValue, TaxDraftConfirmBillInfo info) throws ParseException{
		  	
		  if(fieldValue == null) 	return;
		  //固定项：公司,项目编码,项目名称，日期（起止）,[结果] 
		  
		  if("companyOrgUnit".equals(fieldKey)){
	   	    	info.setDescription(fieldValue.toString());
	   	    	
		   }else if("itemNumber".equals(fieldKey)){
			    	info.setItemNumber(fieldValue.toString());
		
		   }else if("itemName".equals(fieldKey)){
		    	info.setItemName(fieldValue.toString());
			    	
		   }else if("startDate".equals(fieldKey) && fieldValue!= null && !"".equals(fieldValue)){
			   info.setStartDate((java.util.Date)fieldValue);
			    	
		   }else if("endDate".equals(fieldKey) && fieldValue!= null && !"".equals(fieldValue)){
			   info.setEndDate((java.util.Date)fieldValue);
		
		   }else if("amount".equals(fieldKey)){
		    	info.setAmount(new BigDecimal(fieldValue.toString()));
		   }
		   
	   	      
	   }

	/**
	 * TD_CALC_0002 marks a data-fetch job. When no param map is given, only isTakeData is set, to
	 * true, and duplicates are skipped as in _batchCalc.
	 */
	@Override
	protected List _batchTakeData(Context ctx,
			TaxDraftRecordCollection reportCollection, Map param)
			throws BOSException, EASBizException {		
		TaxDraftReportCalculateParams params = null;
		ICreateJobFacade iJob = CreateJobFacadeFactory.getLocalInstance(ctx);
		List resultList = new ArrayList();
		for(int i=0; i < reportCollection.size(); i++){
			params = new TaxDraftReportCalculateParams();
			TaxDraftRecordInfo reportInfo = reportCollection.get(i);
			//设置公司
			params.setObject("CompanyInfo", ContextUtil.getCurrentFIUnit(ctx));
			//设置用户
			params.setObject("UserInfo", ctx.get("UserInfo"));
			params.setString("reportInfoId", reportInfo.getId().toString());
			params.setObject("reportInfo", reportInfo);
			params.setString("transactionName", "TD_CALC_0002");
			params.setString("reportType", "report");
			if(param != null){
				params.setObject("isCalc", param.get("isCalc"));
				params.setObject("isConfirm", param.get("isConfirm"));	
				params.setObject("isTakeData", param.get("isTakeData"));		
			}else{
				params.setBoolean("isTakeData", true);
			}	
			
			JobConfig jobCfg = creteJobCfg(ctx, reportInfo, "TD_CALC_0002","("+TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", 
					"ReportTakeData", ctx.getLocale())+")");	
			
			if (!iJob.checkDuplicateTask(jobCfg.getTaskType())) {
				Map jobMap = iJob.executeJob(new JobParam(params), jobCfg);	
				jobMap.put("title",jobCfg.getTitle());
				resultList.add(jobMap);
			}		
		}
		return resultList;
	}

	@Override
	protected Map _autoCreateReport(Context ctx, Map params)
			throws BOSException, EASBizException {
		// params must hold paramsList plus Boolean values under isCalc, isConfirm and isTakeData.
		// A missing flag throws NullPointerException on unboxing. The same map is later passed
		// as-is to batchCalc and batchTakeData.
		List paramsList = (List) params.get("paramsList");
		boolean isCalc = ((Boolean) params.get("isCalc")).booleanValue();
		boolean isConfirm = ((Boolean) params.get("isConfirm")).booleanValue();
		boolean isTakeData = ((Boolean) params.get("isTakeData")).booleanValue();
		
		TaxDraftRecordCollection draftColl = new TaxDraftRecordCollection();
		TaxDraftRecordCollection accountColl = new TaxDraftRecordCollection();
		List exceptionList = new ArrayList();
		Map ret = new HashMap();
		int successCount = 0;
		ITaxDraftRecord factory = TaxDraftRecordFactory.getLocalInstance(ctx);
		for (int i = 0; i < paramsList.size(); i++) {
			AutoCreateRepParamInfo paramInfo = (AutoCreateRepParamInfo)paramsList.get(i);
			EntityViewInfo ev = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			// The filter matches records of one company, tax type, report period and record type.
			// Each match is copied into the target period and saved.
			filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id", paramInfo.getCompanyOrgID(),CompareType.EQUALS));
			filter.getFilterItems().add(new FilterItemInfo("taxType.id", paramInfo.getTaxTypeID(),CompareType.EQUALS));
			filter.getFilterItems().add(new FilterItemInfo("rptPeriod.id", paramInfo.getPeriodID(),CompareType.EQUALS));
			filter.getFilterItems().add(new FilterItemInfo("recordType",paramInfo.getRecordType(),CompareType.EQUALS));
			ev.setFilter(filter);
			ev.setSelector(TDSelectorFactory.getTaxDraftRecordSelectors());
			TaxDraftRecordCollection recordColl = factory.getTaxDraftRecordCollection(ev);
			if (recordColl.size() > 0) {
				for (int j = 0; j < recordColl.size(); j++) {
					TaxDraftRecordInfo oldInfo = recordColl.get(j);
					// getNewRecordInfo changes and returns the very object the query loaded, so
					// oldInfo and newInfo refer to the same record.
					TaxDraftRecordInfo newInfo = getNewRecordInfo(ctx, paramInfo, oldInfo);
					
					try{
						factory.save(newInfo);
						successCount++;
					}catch(Exception e)
					{
						// A failed save only records its message and is not counted. The record is
						// not queued.
						exceptionList.add(e.getMessage());
						continue;
					}
					// Record type value 0 goes to the form collection, whose data is fetched via
					// batchTakeData. Any other value goes to the draft collection and is
					// calculated via batchCalc.
					if((0 == (newInfo.getRecordType()).getValue()))
					{
						accountColl.add(newInfo);
					}
					else
						draftColl.add(newInfo);
				}
			} 
			else 
			{
				// When no record matches, the company name and period number are loaded only to
				// build a ReportNotExists message, and the loop moves on to the next parameter.
				CompanyOrgUnitInfo company = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(new ObjectUuidPK(paramInfo.getCompanyOrgID()));
				PeriodInfo periodInfo = PeriodFactory.getLocalInstance(ctx).getPeriodInfo(new ObjectUuidPK(paramInfo.getPeriodID()));
				exceptionList.add(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftResource", "ReportNotExists",ctx.getLocale(),
						new Object[]{company.getName(), periodInfo.getNumber()+ ""}));
			}
		}
		
		// Jobs are submitted once per collection, after all saves, through the factory's local
		// instance, using the caller's params map for the flags.
		if(draftColl.size()>0)
		{ //底稿
				TaxDraftCalculateFacadeFactory.getLocalInstance(ctx).batchCalc(draftColl, params);
		}
		
		if(accountColl.size()>0)
		{//表单
				TaxDraftCalculateFacadeFactory.getLocalInstance(ctx).batchTakeData(accountColl, params);
		}
		
		ret.put("exceptionList", exceptionList);
		// successCount counts saved copies, including any whose job is later skipped as a
		// duplicate.
		ret.put("successCount", successCount);
		return ret;
	}

	/**
     * 以原记录为基础生成目标期间的新记录（新ID、新编码、目标期间及起止日期，清空关联、凭证、审核信息）
     */
	public TaxDraftRecordInfo getNewRecordInfo(Context ctx,AutoCreateRepParamInfo paramInfo ,TaxDraftRecordInfo oldInfo) throws EASBizException, BOSException {
		// The target period id must name an existing period, because its dates, year and number
		// are read below.
		String targetPeriondID = paramInfo.getTargetPeriondID();
		PeriodInfo targetPeriodInfo = PeriodFactory.getLocalInstance(ctx).getPeriodInfo(new ObjectUuidPK(targetPeriondID));
		// newInfo is oldInfo itself: the caller's record is overwritten field by field rather than
		// copied.
		TaxDraftRecordInfo newInfo = oldInfo;
		// A freshly created id replaces the old one, so the returned record no longer carries the
		// source id.
		newInfo.setId(BOSUuid.create("2A607F02"));
		ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getLocalInstance(ctx);
		// Fallback number is the old number followed by the target period number; for example,
		// "A01" and "3" give "A013". The fallback is kept when the coding rule throws
		// CodingRuleException.
		String number = oldInfo.getNumber()+targetPeriodInfo.getNumber();
		try {
			number = iCodingRuleManager.getNumber(newInfo,newInfo.getCompanyOrgUnit().getId().toString(),"ownerMenu","ownerMenu");
		} catch (CodingRuleException e) {/*ignore*/}
	    newInfo.setNumber(number);
		newInfo.setName(oldInfo.getName());
		newInfo.setRptPeriod(targetPeriodInfo);
		// The range periods and the account link are cleared, so the copy starts unrelated to
		// other records.
		newInfo.setRptPeriodFrom(null);
		newInfo.setRptPeriodTo(null);
		newInfo.setRelateRecordAccount(null);
		Date startDate = targetPeriodInfo.getBeginDate();
		// The end date is cast to Timestamp; a plain Date from the period would throw
		// ClassCastException.
		Timestamp endDate = ((Timestamp)targetPeriodInfo.getEndDate());
		newInfo.setStartDate(startDate);
		newInfo.setEndDate(endDate);
		newInfo.setYear(targetPeriodInfo.getPeriodYear());
		// The period number is narrowed to short before it is stored.
		newInfo.setPeriod((short)(targetPeriodInfo.getPeriodNumber()));
		newInfo.setRelateRecord(null);
		// Voucher and audit data are cleared and the status reset to SAVE, so the confirm path in
		// _batchSave will not reject the copy as audited.
		newInfo.setIsVoucher(false);
		newInfo.setVoucherID(null);
		newInfo.setVoucherNumber(null);
		newInfo.setVoucherType(null);
		newInfo.setAuditor(null);
		newInfo.setAuditTime(null);
		newInfo.setDraftStatus(DraftStatusEnum.SAVE);
		// The creator comes from the current user of ctx.
		newInfo.setCreator(ContextUtil.getCurrentUserInfo(ctx));
		// The create time is the current server time, and the last-update fields are cleared.
		newInfo.setCreateTime(new Timestamp(new java.util.Date().getTime()));
		newInfo.setLastUpdateUser(null);
		newInfo.setLastUpdateTime(null);
		
		return newInfo;
	}
	
	
    /**
     * Selects all fields of the record plus the id, number and name of its tax type and company.
     */
    private SelectorItemCollection getSelectors(){
    	SelectorItemCollection sic = new SelectorItemCollection();
    	sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("taxType.id"));
    	sic.add(new SelectorItemInfo("taxType.number"));
    	sic.add(new SelectorItemInfo("taxType.name"));
    	sic.add(new SelectorItemInfo("companyOrgUnit.id"));
    	sic.add(new SelectorItemInfo("companyOrgUnit.name"));
    	sic.add(new SelectorItemInfo("companyOrgUnit.number"));
    	return sic;
    }

	/**
	 * All three flags arrive as explicit booleans and are always set. The job number and title
	 * label are still the data-fetch ones (TD_CALC_0002, ReportTakeData), whatever flags are
	 * passed.
	 */
	@Override
	//isTakeData,isCalc,isConfirm
	protected List _batchCalcReport(Context ctx,
			TaxDraftRecordCollection reportCollection, boolean isTakeData,
			boolean isCalc, boolean isConfirm) throws BOSException,
			EASBizException {
		TaxDraftReportCalculateParams params = null;
		ICreateJobFacade iJob = CreateJobFacadeFactory.getLocalInstance(ctx);
		List resultList = new ArrayList();
		for(int i=0; i < reportCollection.size(); i++){
			params = new TaxDraftReportCalculateParams();
			TaxDraftRecordInfo reportInfo = reportCollection.get(i);
			//设置公司
			params.setObject("CompanyInfo", ContextUtil.getCurrentFIUnit(ctx));
			//设置用户
			params.setObject("UserInfo", ctx.get("UserInfo"));
			params.setString("reportInfoId", reportInfo.getId().toString());
			params.setObject("reportInfo", reportInfo);
			params.setString("transactionName", "TD_CALC_0002");
			params.setString("reportType", "report");
			params.setBoolean("isTakeData", isTakeData);
			params.setBoolean("isCalc", isCalc);
			params.setBoolean("isConfirm", isConfirm);	
				
			
			JobConfig jobCfg = creteJobCfg(ctx, reportInfo, "TD_CALC_0002","("+TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", 
					"ReportTakeData", ctx.getLocale())+")");	
			
			if (!iJob.checkDuplicateTask(jobCfg.getTaskType())) {
				Map jobMap = iJob.executeJob(new JobParam(params), jobCfg);	
				jobMap.put("title",jobCfg.getTitle());
				resultList.add(jobMap);
			}		
		}
		return resultList;
	}

}
