/*
 * Builds request parameters for downloading invoices into the opening invoice pool from web, disk
 * or RIM sources, and parses the replies into per-company results. buildDownloadInvoice picks the
 * sources from a type code. For each source, buildDownloadInvoiceBySource chooses a service type,
 * has a source-specific builder fill a list of query bodies, and pairs every tax-number summary
 * with every body before passing the resulting PwyActionParam list to the Pwy facade.
 * parseDownloadInvoice reads one reply together with the parameters attached to it, groups the
 * parsed invoices by company in a map the caller can pass back in, and records failures as
 * messages instead of throwing.
 */
package com.dornemex.eas.tm.im.util.invoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONUtils;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.TMException;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceParams;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceType;
import com.dornemex.eas.tm.common.invoicePool.utils.PoolDownloadInvoiceHelper;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.msg.result.PoolDownloadResult;
import com.dornemex.eas.tm.im.common.comm.service.util.IncomeInvoicePwyHelper;
import com.dornemex.eas.tm.im.common.logger.IMLoggerFactory;
import com.dornemex.eas.tm.im.common.logger.IMTraceLogger;
import com.dornemex.eas.tm.im.param.TaxNoSumResult;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.eas.tm.im.util.rim.RIMUtil;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/***************************************************************************************
 * 功能说明：
 *   期初票池--下载发票-发票导入 相关操作 逻辑（server端）
 ***************************************************************************************/
public class PoolDownloadInvoiceServerService {
	
	/**
	 * parseDownloadInvoice writes to this logger when it catches an exception.
	 */
	public static IMTraceLogger logger = IMLoggerFactory.getTraceLogger("PoolDownloadInvoiceServerService");
	
	//批量下载操作类型：所有
	public static final String OPER_DOWNLOADINVOICE = "0";
	//批量下载操作类型：仅明细
	public static final String OPER_DOWNLOADINVOICEDETAIL = "1";
	//RIM(中台)下载
	public static final String OPER_RIM_DOWNLOADINVOICE="2";
	
	
	/**
	 * These values are stored in each action param under "sourceType" and mapped back to a
	 * DownloadInvoiceType by getSrcType when a reply is parsed.
	 */
	public static final String SOURCE_DISK="DISK";
	public static final String SOURCE_WEB="WEB";
	/**中台下载发票*/
	public static final String SOURCE_RIM_WEB="RIM_WEB";
	//Disk下载支持的票种
	public String[] diskSupportInvoiceTypes = {"2","4","15","12","27"};
	
	/**
	 * 按操作类型组装下载发票的请求参数
	 * @param param
	 * @return
	 * @throws EASBizException 
	 * @throws BOSException 
	 * 
	 */
	public List buildDownloadInvoice(Context ctx, Map param) throws EASBizException, BOSException{
		String type = (String)param.get("type");
		Map formData = (Map)param.get("formData");
		String srcSystem = (String)param.get("srcSystem");
		List resultList = new ArrayList();
		// Type "0" appends the web requests first and the disk requests second; "1" asks the web
		// only; "2" asks RIM only; any other value, null included, returns an empty list.
		if(OPER_DOWNLOADINVOICE.equals(type)){//从Web下载和从Disk下载
			resultList.addAll(buildDownloadInvoiceBySource(ctx,formData,SOURCE_WEB,srcSystem));
			resultList.addAll(buildDownloadInvoiceBySource(ctx,formData,SOURCE_DISK,srcSystem));

		}else if(OPER_DOWNLOADINVOICEDETAIL.equals(type)){//只下载Web明细
			resultList.addAll(buildDownloadInvoiceBySource(ctx,formData,SOURCE_WEB,srcSystem));

		}//中台RIM明细下载
		else if(OPER_RIM_DOWNLOADINVOICE.equals(type)){
			resultList.addAll(buildDownloadInvoiceBySource(ctx,formData,SOURCE_RIM_WEB,srcSystem));
		}
		return resultList;
	}
	
	/**
	 * @param ctx
	 * @param formData
	 * @param sourceType
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected List buildDownloadInvoiceBySource(Context ctx, Map formData,String sourceType,String srcSystem) throws BOSException, EASBizException{
		// invoiceType is a comma-separated string of type codes, and companyIDs selects the
		// companies whose tax-number summaries are loaded below.
		String invoiceTypes = (String)formData.get("invoiceType");
		List companyIDs = (List)formData.get("companyIDs");
		String invoiceStatus = (String)formData.get("invoiceStatus");
		
		//磁盘文件不支持所有 票种。过滤掉不支持的。若都不支持，则不组装消息体
		if(SOURCE_DISK.equals(sourceType) && !isSupportDisk(invoiceTypes)){
			// If no requested type is in the disk list, no disk request is built; for example
			// "1,3" gives an empty list.
			return new ArrayList();
		}
		
		// The service type depends on the source and on whether an invoice number was entered, and
		// it decides which builder fills bodyList.
		PwyServiceType msgType = getPwyServiceType(formData,sourceType);
		List<HashMap> bodyList = buildDownloadInvoiceBodyList(ctx,formData,msgType,sourceType);
		//组合查询
		Set<String> companyIdSet = new HashSet(companyIDs);
		//获取税号对应 公司 ，list对应一个公司
		Map<String,TaxNoSumResult> resultMap = (Map<String,TaxNoSumResult>) PwySettingFactory.getLocalInstance(ctx).getTaxNoSumResult(companyIdSet);
		//组合为 PwyActionParam
		List paramList = new ArrayList();
		PwyActionParam actionParam = null;
		Map param = null;
		HashMap newPwyData = null;
		// One action param is made for each tax number and each body; 2 tax numbers and 3 bodies
		// give 6 params.
		for(String taxNo :resultMap.keySet()){
			for(HashMap pwyData : bodyList){
				// Each body is copied here, so writing buyerTaxNo for one tax number does not
				// change the shared body used for the next tax number.
				newPwyData = new HashMap(pwyData);
				param = new HashMap();
				param.put("sumRet", resultMap.get(taxNo));
				param.put("pwyData", newPwyData); //里面包含查询的参数
				param.put("status", invoiceStatus);
				param.put("invoiceTypes", invoiceTypes);
				//期初票池，下载发票
				param.put("isPoolDownload", true);
				
				CompanyOrgUnitInfo newCompany = resultMap.get(taxNo).getDefaultCompany();
				
				//统一成税号
				if(!StringUtils.isEmpty(newCompany.getTaxNumber())){
					// The buyer tax number becomes the default company's trimmed tax number; when
					// that is empty, the body keeps the value its builder set.
					newPwyData.put("buyerTaxNo", newCompany.getTaxNumber().trim());
				}
				
				param.put("sourceType", sourceType);//区分下载来源，web和disk
				
				// A null srcSystem falls back to easweb, and the default company's id tells the
				// facade which organisation the request belongs to.
				actionParam = new PwyActionParam(msgType,srcSystem==null?TransSrcSystemEnum.easweb:TransSrcSystemEnum.getEnum(srcSystem),resultMap.get(taxNo).getDefaultCompany().getId().toString(),param);

				paramList.add(actionParam);
			}
		}
		//转化为PwyParam
		return PwyServiceFacadeFactory.getLocalInstance(ctx).buildPwyParam(paramList);
	}
	
	/**
	 * 判断入参中的发票票种，是否包括Disk下载支持的票种；true：包含
	 * @param invoiceTypes
	 * @return
	 */
	protected boolean isSupportDisk(String invoiceTypes){
		// Codes are compared as exact strings after a plain comma split with no trimming, so in
		// "2, 4" the entry " 4" does not match "4".
		String[] types = invoiceTypes.split(",");
		List typeList = Arrays.asList(types);
		int size = diskSupportInvoiceTypes.length;
		for(int i=0;i<size;i++){
			// Stops at the first supported code; only one match is needed for a disk request to be
			// built.
			if(typeList.contains(diskSupportInvoiceTypes[i]))
				return true;
		}
		return false;
	}
	/**
	 * 获取pwy服务接口类型
	 * @param formData
	 * @param sourceType
	 * @return
	 */
	protected PwyServiceType getPwyServiceType(Map formData,String sourceType){
		
		String invoiceNumber = (String)formData.get("invoiceNumber");
		PwyServiceType msgType = null;
		if(SOURCE_DISK.equals(sourceType)){
			if(!StringUtils.isEmpty(invoiceNumber)){//按票号
				msgType = PwyServiceType.OPR_POOL_DISK_DOWNLOAD_SINGLE;
			}else{
				msgType = PwyServiceType.OPR_POOL_DISK_DOWNLOAD;
			}
		}else if(SOURCE_WEB.equals(sourceType)){
			if(!StringUtils.isEmpty(invoiceNumber)){//按票号
				msgType = PwyServiceType.OPR_POOL_WEB_DOWNLOAD_CODENO;
			}else{
				msgType = PwyServiceType.OPR_POOL_WEB_DOWNLOAD;
			}
		}
		//RIM接口查询，忽略票号
		else if(SOURCE_RIM_WEB.equals(sourceType))
			msgType=PwyServiceType.OPR_RIM_INVOICE_QUERY;
		// For a source type other than the three constants the result is null, and
		// buildDownloadInvoiceBodyList then adds no bodies.
		return msgType;
	}
	/**
	 * 
	 * @param formData
	 * @param msgType
	 * @param sourceType
	 * @return
	 * @throws TMException
	 */
	protected List<HashMap> buildDownloadInvoiceBodyList(Context ctx,Map formData,PwyServiceType msgType,String sourceType) throws TMException{
		// Each builder appends to this list rather than returning its own, and RIM bodies come
		// from RIMUtil.
		List bodyList = new ArrayList();
		if(PwyServiceType.OPR_POOL_DISK_DOWNLOAD_SINGLE.equals(msgType)){
			buildDiskDownloadSingleParam(ctx,formData,bodyList,sourceType);
		}
		else if(PwyServiceType.OPR_POOL_DISK_DOWNLOAD.equals(msgType)){
			buildDiskDownloadParam(ctx,formData,bodyList,sourceType);
		}
		else if(PwyServiceType.OPR_POOL_WEB_DOWNLOAD_CODENO.equals(msgType)){
			buildWebDownloadCodeNoParam(ctx,formData,bodyList,sourceType);
		}
		else if(PwyServiceType.OPR_POOL_WEB_DOWNLOAD.equals(msgType)){
			buildWebDownloadParam(ctx,formData,bodyList,sourceType);
		}else if(PwyServiceType.OPR_RIM_INVOICE_QUERY.equals(msgType)){
			RIMUtil.buildRIMWebDownloadParam(ctx, formData, bodyList, sourceType);
		}
		return bodyList;
	}
	protected void buildDiskDownloadSingleParam(Context ctx,Map formData,List bodyList,String sourceType){
		String invoiceCode = (String)formData.get("invoiceCode");
		String invoiceNumber = (String)formData.get("invoiceNumber");
		
		//注意几种情况
		//1.全角、半角分号都有
		//2.票代可能有空的情况。
		//3.票号不可能为空
		//很多其他校验统一在接口层面处理
		String[] codeArr = invoiceCode.trim().split("[;；]");
		// Both half-width and full-width semicolons separate entries; String.split drops trailing
		// empty entries, so "A;" gives one code.
		String[] noArr   = invoiceNumber.trim().split("[;；]");
		
		int noLen = noArr.length;
		int codeLen = codeArr.length; //注意最后一个元素可以是空，但项目切分时，定义是最后一个空项会被切掉
		
		//一票一消息体
		for(int i=0;i<noLen;i++){
			HashMap params = new HashMap();
			// Codes pair with numbers by position, and numbers with no code get "": codes "A;B"
			// with numbers "1;2;3" give (A,1), (B,2), ("",3).
			if( i < codeLen )
				params.put("invoiceCode", codeArr[i]);
			else
				params.put("invoiceCode", "");
			params.put("invoiceNo", noArr[i]);
			bodyList.add(params);
		}
	}
	protected void buildDiskDownloadParam(Context ctx,Map formData,List bodyList,String sourceType){
		String startDate = (String)formData.get("beginDate");
		String endDate = (String)formData.get("endDate");
		List<String> supplierTaxNos = (List<String>)formData.get("supplierTaxNos");
		//invoiceType 票种
		String invoiceType = (String)formData.get("invoiceType");
		//invoiceStatus 客户选择，若全部，是空
		String invoiceStatus = (String)formData.get("invoiceStatus");
		//checkStatus，客户选择，若全部，是空
		String checkStatus = (String)formData.get("checkStatus");
		
		//按Disk支持的票种裁剪
		String invoiceTypes = getInvoiceTypes(invoiceType,sourceType);
		// The types are already reduced to disk-supported codes, and one body is built for each
		// supplier per type.
		String[] types = invoiceTypes.split(",");
		//Disk多个票种，多个供应商，多条消息体
		for(int i=0;i<types.length;i++){
			HashMap body = new HashMap();
			body.put("serialNo", "");
			body.put("dataFromIndex",0);
			body.put("dataIndex", "");
   			Map opt = new HashMap();
   			opt.put("startTime", startDate);
   			opt.put("endTime", endDate);
   			opt.put("authenticateFlags", checkStatus); //8位字符串,0代表全部,1代表已认证,2代表未认证 03:未申报;注意按交票时间
   			//invoiceStatus 传多个时，并不是在查询条件中
   			if(!invoiceStatus.contains(",")){
   				opt.put("invoiceStatus", invoiceStatus); //00:正常	01:失控	02:作废	03:红冲 04:异常
   			}
   			
   			opt.put("invoiceType", types[i]); //票种
   			
   			//供应商
   			if(supplierTaxNos.isEmpty()){ //空
   				Map searchOpt = new HashMap();
   				// Each body gets its own copy of opt, so setting salerTaxNo on one does not change
   				// the others.
   				searchOpt.putAll(opt);
   				searchOpt.put("salerTaxNo", ""); //供应商可不传，表示全部
   				HashMap bodyParam = new HashMap();
   				bodyParam.putAll(body);
				bodyParam.put("searchOpt", searchOpt);
   				bodyList.add(bodyParam);
   			}else{
   				for(String taxNo : supplierTaxNos){
   					Map searchOpt = new HashMap();
   					searchOpt.putAll(opt);
   					searchOpt.put("salerTaxNo", taxNo);
   					HashMap bodyParam = new HashMap();
   					bodyParam.putAll(body);
   					bodyParam.put("searchOpt", searchOpt);
   					bodyList.add(bodyParam);
   				}
   			}
			
		}
		
	}
	/**
	 * 获取实际票种。Web 直接返回入参；其他来源按 disk 支持的票种裁剪
	 * @param invoiceTypes
	 * @param sourceType
	 * @return
	 */
	protected String getInvoiceTypes(String invoiceTypes,String sourceType){

		// Only web requests keep the list unchanged; disk and RIM sources keep just the
		// disk-supported codes in input order, so "2,3,4" becomes "2,4".
		if(SOURCE_WEB.equals(sourceType))
			return invoiceTypes;
		
		String[] types = invoiceTypes.split(",");
		List typeList = Arrays.asList(types);
		
		List diskSupportInvoiceTypeList = Arrays.asList(diskSupportInvoiceTypes);
		List resultInvoiceTypes = new ArrayList();
		int size = typeList.size();
		for(int i=0;i<size;i++){
			if(diskSupportInvoiceTypeList.contains(typeList.get(i)))
				resultInvoiceTypes.add(typeList.get(i));
		}
		//否则，裁剪了
		return CollectionUtil.convertList2String(resultInvoiceTypes, ",",false);
	}
	
	protected void buildWebDownloadParam(Context ctx,Map formData,List bodyList,String sourceType){
		String startDate = (String)formData.get("beginDate");
		String endDate = (String)formData.get("endDate");
		List<String> supplierTaxNos = (List<String>)formData.get("supplierTaxNos");
		//invoiceType 票种
		String invoiceType = (String)formData.get("invoiceType");
		//invoiceStatus 客户选择，若全部，是空
		String invoiceStatus = (String)formData.get("invoiceStatus");
		//checkStatus，客户选择，若全部，是空
		String checkStatus = (String)formData.get("checkStatus");
		//web也支持多个票种，多个供应商，批量查询
   		HashMap body = new HashMap();
   		// Unlike disk, all types go in one body, and only the first page of 50 is requested.
   		body.put("startTime", startDate);
      	body.put("endTime", endDate);
      	body.put("invoiceTypes", getInvoiceTypes(invoiceType,sourceType)); //票种,多个","隔开
      	//invoiceStatus 传多个时，并不是在查询条件中
   		if(!invoiceStatus.contains(",")){
   			body.put("invoiceStatus", invoiceStatus); //00:正常	01:失控	02:作废	03:红冲 
   		}
   		
      	body.put("authenticateFlags", checkStatus); //8位字符串,0代表全部,1代表已认证,2代表未认证 03:未申报
      	
      	body.put("salerTaxNo", ""); //供应商tax，在下边的for中
      	body.put("pageNo", "1"); //页码
      	body.put("pageSize", "50"); //每页条数
   		//供应商
   		if(supplierTaxNos.isEmpty()){
   			
   			HashMap bodyParam = new HashMap();
   			bodyParam.putAll(body);
   			bodyList.add(bodyParam);
   			
   		}else{
   			for(String taxNo : supplierTaxNos){
				HashMap bodyParam = new HashMap();
   				bodyParam.putAll(body);
   				bodyParam.put("salerTaxNo", taxNo);
   				bodyList.add(bodyParam);
   			}
   			
   		}
   		
	}
	/**
	 * 按票代票号，查询操作逻辑
	 * @param ctx
	 * @param formData
	 * @param bodyList
	 */
	protected void buildWebDownloadCodeNoParam(Context ctx,Map formData,List bodyList,String sourceType){
		String invoiceCode = (String)formData.get("invoiceCode");
		String invoiceNumber = (String)formData.get("invoiceNumber");
		Map params = new HashMap();
		
		//注意几种情况
		//1.全角、半角分号都有
		//2.票代可能有空的情况。
		//3.票号不可能为空
		//很多其他校验统一在接口层面处理
		String[] codeArr = invoiceCode.trim().split("[;；]");
		String[] noArr   = invoiceNumber.trim().split("[;；]");
		
		int noLen = noArr.length;
		int codeLen = codeArr.length; //注意最后一个元素可以是空，但项目切分时，定义是最后一个空项会被切掉
		
		//一票一消息体
		for(int i=0;i<noLen;i++){
			HashMap params2 = new HashMap();
			if( i < codeLen )
				params2.put("invoiceCode", codeArr[i]);
			else
				params2.put("invoiceCode", "");
			params2.put("invoiceNo", noArr[i]);
			bodyList.add(params2);
		}
	}
	
	/**
	 * 获取期初票池--下载发票-发票导入 相关操作结果
	 */
	public Map parseDownloadInvoice(Context ctx,Map params) throws EASBizException, BOSException{
		
		// The company for orgid is loaded first so that the organisation has an entry in the
		// result even when the reply has no invoices.
		String orgid = (String)params.get("orgid");
		//不按公司解析，只需要设则ReferInfo对应的公司
		Map totalMap = (Map)params.get("totalMap");
		// Passing back the map from an earlier call lets the results of several replies build up
		// in one map; null starts a new one.
		if(totalMap==null){
			totalMap = new HashMap();
		}
		CompanyOrgUnitInfo company = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(new ObjectUuidPK(orgid));
		if(!totalMap.containsKey(company.getId().toString())){
			PoolDownloadResult result = new PoolDownloadResult();
			result.setCompany(company);
			totalMap.put(orgid,result);
		}
		TaxNoSumResult sumRet = null;
		// sumRet may be a TaxNoSumResult or, after a client-to-server call, a plain Map that is
		// turned back into an object through JSON; any other value leaves it null.
		if(params.get("sumRet") instanceof TaxNoSumResult){
			sumRet = (TaxNoSumResult)params.get("sumRet");
		}else if(params.get("sumRet") instanceof Map){//客户端传到服务器端，泛型丢失了
			sumRet = (TaxNoSumResult)JSONUtils.convertJsonToObject(ctx, JSONUtils.convertObjectToJson(ctx,(Map)params.get("sumRet")), TaxNoSumResult.class);
		}
		try{
			
			//总额内，单据ID和公司的映射信息
			Map<String, CompanyOrgUnitInfo> companyMap = IncomeInvoicePwyHelper.matchPwySettingCompany(sumRet);
			
			DownloadInvoiceType srcType = getSrcType(params.get("sourceType"));
			// All reply parameters are copied into downloadParams before the company mapping is
			// set, so the helper sees the same keys the request carried.
			DownloadInvoiceParams downloadParams = new DownloadInvoiceParams(srcType);
			downloadParams.setInvoiceType((String)params.get("invoiceTypes"));
			downloadParams.putAll(params);
			downloadParams.setCompanyMap(companyMap);
			//invoice返回的是IObjectValue的子类
			String retInfo = (String)params.get("retInfo");
			List invoiceList = PoolDownloadInvoiceHelper.parseDownLoadInvoice(ctx, retInfo,downloadParams);
			
			IObjectValue invoiceInfo = null;
			// Invoices are grouped by the company on each invoice, not by orgid, and a new result
			// is created the first time a company is seen.
			for(int i=0;i<invoiceList.size();i++){
				invoiceInfo = (IObjectValue)invoiceList.get(i);
				company = (CompanyOrgUnitInfo)invoiceInfo.get("company");
				if(totalMap.containsKey(company.getId().toString())){
					PoolDownloadResult result = (PoolDownloadResult)totalMap.get(company.getId().toString());
					result.add(invoiceInfo);
				}else{
					PoolDownloadResult result = new PoolDownloadResult();
					result.setCompany(company);
					result.add(invoiceInfo);
					totalMap.put(company.getId().toString(), result);
				}
			}
		}catch(Exception e){
			
			// The exception is logged and its message is added to an error list stored under
			// orgid; nothing is rethrown, so callers must check getErrMsgList for failures.
			logger.error(e);
			
			if(totalMap.containsKey(company.getId().toString())){
				PoolDownloadResult result = (PoolDownloadResult)totalMap.get(company.getId().toString());
				result.getErrMsgList().add(e.getMessage());
				totalMap.put(orgid,result);
			}else{
				PoolDownloadResult result = new PoolDownloadResult();
				result.setCompany(company);
				result.getErrMsgList().add(e.getMessage());
				totalMap.put(orgid,result);
			}
		}
		return totalMap;
	}
	
	/**
	 * Any value other than DISK or RIM_WEB, null included, is treated as a web download.
	 */
	private DownloadInvoiceType getSrcType(Object sourceType){
    	if(SOURCE_DISK.equals(sourceType))
    		return DownloadInvoiceType.DISK;
    	else if(SOURCE_RIM_WEB.equals(sourceType))
    		return DownloadInvoiceType.RIMWEB;
    	else
    		return DownloadInvoiceType.WEB;
    }
	
	
}
