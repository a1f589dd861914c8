/*
 * Handles invoice messages pushed as JSON by the procurement sourcing cloud. Each message asks
 * either to receive (scan and download) a set of incoming invoices or to withdraw that reception,
 * and the reply is a JSON object with an overall code and one result per invoice. handleOriginal
 * guards null input and exceptions around handleReceive, which parses the payload, resolves
 * company ids and dispatches on the action. Each invoice is checked against stored IncomeInvoice
 * records: unknown ones are downloaded through the Pwy service, ones without a generated payable
 * get their reception flags updated, and ones with a payable are rejected. The instance fields
 * holding company, supplier and invoice-to-supplier lookups are filled by parseJsonData,
 * handleReceive and getSupplierID and read later by buildPwyParam and updateSupplierInfo, so those
 * calls must run in that order within one request.
 */
package com.dornemex.eas.tm.im.app.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.master.cssp.SupplierCollection;
import com.dornemex.eas.basedata.master.cssp.SupplierFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.csinterface.webservice.app.handler.user.AbstractUserHandler;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.app.BizFromCQCloudInfo;
import com.dornemex.eas.tm.im.app.ReturnCQPurCloudInfo;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.param.TaxNoSumResult;
import com.dornemex.eas.tm.im.util.IMConvertUtils;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.apache.log4j.Logger;

/**
 * 接收重庆采购寻源云发票接口处理
 *
 */
public class BizFromCQPurCloudService extends AbstractUserHandler  {

	/**
	 * Shared by all instances; writeLog and the exception handlers both log through it.
	 */
	private static Logger logger = Logger.getLogger(BizFromCQPurCloudService.class);

	// 公司Map（公司number-公司id）
	private Map<String, String> companyMap = new HashMap<String, String>();
		 
	// 供应商Map(供应商编码-id)
	private Map<String, String> supplierMap = new HashMap<String, String>();
	 
	// 供应商编码集合
	private Set<String> supplierNumberSet = new HashSet<String>();
	
	// 发票对应供应商(发票代码_发票号码-供应商编码)
	private Map<String, String> invoiceSupplierMap = new HashMap<String, String>();	

	/**
	 * 写日志
	 * @param log
	 */
	protected void writeLog(String log) {
		// Every trace message is logged at error level, so routine lines such as the entry marker
		// and the returned JSON appear alongside real errors.
		logger.error(log);
	}
	
	/**
	 * 处理逻辑
	 */
	public Object handleOriginal(Context ctx, Object data) throws Exception {
		writeLog("@@@@BizFromCQPurCloudService.handleOriginal()");
		Object returnData = null;
		// A null payload never reaches parsing; it gets code 004 wrapped under the "data" key, the
		// same envelope shape that handleReceive produces.
		if (data == null) {
			ReturnCQPurCloudInfo errorReturn = new ReturnCQPurCloudInfo("004", IMUtils.getResource("com.dornemex.eas.tm.im.IncomeInvoiceResource", "CQPurCloud_DataIsNull", ctx));
			Map msgMap = new HashMap();
			msgMap.put("data", errorReturn);
			JSONObject json = JSONObject.fromObject(msgMap);
			returnData = (Object) json.toString();
			return returnData;
		}
		try {
			returnData = handleReceive(ctx, data);
			// A null result from handleReceive is turned into an empty string, so the caller never
			// receives null.
			if (null == returnData) {
				writeLog("[BizFromCQPurCloudService.handleOriginal]:returnData is null");
			    returnData = "";
			}else {
				writeLog("[BizFromCQPurCloudService.handleOriginal]returnData:"+returnData.toString());
			}
		}catch (Exception e) {
			// Any exception from parsing, lookups or processing ends up here and becomes code 003
			// with the exception text as its message, so the caller gets a JSON reply rather than
			// a thrown error.
			logger.error("[BizFromCQPurCloudService.handleOriginal]Exception:" + e.getMessage(), e);

			ReturnCQPurCloudInfo errorReturn = new ReturnCQPurCloudInfo("003", e.toString());
			Map msgMap = new HashMap();
			msgMap.put("data", errorReturn);
			JSONObject json = JSONObject.fromObject(msgMap);
			returnData = (Object) json.toString();
		}

		return returnData;
	}

	public boolean isEndWithOriginal() {

		return true;
	}

	/**
	 * Parses the payload and answers 004 when the action is blank or no invoice had a code, number
	 * and company. Otherwise it loads ids for the company numbers sent into companyMap and runs
	 * the action handler. For receive, 000 means no invoice failed and 001 means at least one did;
	 * for unreceive, 000 means no invoice already had a payable and nothing threw. The per-invoice
	 * results come from the handler's retList.
	 */
	public Object handleReceive(Context ctx, Object data) throws Exception {
		Map msgMap = new HashMap();
		Map<String, String> incomeInvoiceMap = new HashMap<String, String>();
		Map parseMap = new HashMap();
		//这里直接解析json
		parseMap = parseJsonData(ctx,data);
		String action = (String)parseMap.get("action");
		incomeInvoiceMap = (Map<String,String>)parseMap.get("incomeInvoiceMap");
		// incomeInvoiceMap is never null here, because parseJsonData always stores a map, possibly
		// empty.
		if (StringUtils.isEmpty(action) || incomeInvoiceMap.size()==0) {
			String totalMsg = IMUtils.getResource("com.dornemex.eas.tm.im.IncomeInvoiceResource", "actionOrInvoiceIsNull", ctx);
			ReturnCQPurCloudInfo returnInfo = new ReturnCQPurCloudInfo("004", totalMsg);
			msgMap.put("data", (Object) returnInfo);
			JSONObject json = JSONObject.fromObject(msgMap);
			return (Object) json.toString();
		}
		Set<String> companyNumberSet = (Set<String>)parseMap.get("companyNumberSet");
		
		// 根据公司number获得公司ID
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Only companies whose number appears in the payload are loaded; numbers with no matching
		// company are simply absent from companyMap, a case buildPwyParam deals with later.
		filter.getFilterItems().add(new FilterItemInfo("number", companyNumberSet, CompareType.INCLUDE));
		view.setFilter(filter);
		CompanyOrgUnitCollection companyColl = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitCollection(view);
		 
		int j = companyColl.size();
		for (int i = 0; i < j; i++) {
			companyMap.put(companyColl.get(i).getNumber(), companyColl.get(i).getId().toString());
		}
		ReturnCQPurCloudInfo returnInfo = new ReturnCQPurCloudInfo();
		
		//保存每个发票扫描（接收或取消/作废）接口的结果
		List<BizFromCQCloudInfo> detailData = new ArrayList<BizFromCQCloudInfo>();
		Map retMap = new HashMap();
		//1、立即接收扫描
		if("receive".equals(action)) {
			retMap = doReceiveInvoice(ctx,incomeInvoiceMap);
			// isPartlySuccess is set when any invoice failed, including when every invoice failed,
			// so 001 covers both partial and total failure.
			if(retMap.get("isPartlySuccess")!=null&&Boolean.parseBoolean(retMap.get("isPartlySuccess").toString())) {
				returnInfo.setTotalErrorCode("001");//部分成功和部分失败，此时需要看每个发票号码的结果
			}else {
				returnInfo.setTotalErrorCode("000");//成功，再看每个发票号码的结果
			}
		}
		//2、取消自动接收
		else if ("unreceive".equals(action)) {
			retMap = doUnReceiveInvoice(ctx,incomeInvoiceMap);
			if(retMap.get("unReceiveSuccess")!=null&&Boolean.parseBoolean(retMap.get("unReceiveSuccess").toString())) {
				returnInfo.setTotalErrorCode("000");//成功，再看每个发票号码的结果
			}else {
				returnInfo.setTotalErrorCode("001");//部分或全部失败，此时需要看每个发票号码的结果
			}
			
		}
		//3、未预留的发票业务作废 ,先不作处理
		else if("cancel".equals(action)) {
			retMap = doCancelInvoice(ctx,incomeInvoiceMap);
		}
		// An action other than receive or unreceive leaves retMap empty, and a handler may return
		// null; either way detailData stays an empty list.
		if(retMap!=null&&retMap.get("retList")!=null) {
			detailData = (List<BizFromCQCloudInfo>)retMap.get("retList");
		}
		returnInfo.setDetailData(detailData);
		msgMap.put("data", (Object) returnInfo);
		JSONObject json = JSONObject.fromObject(msgMap);
		
		return (Object) json.toString();
	}
	
	/**
	 * 解析json发票列表数据
	 * @param ctx
	 * @param data
	 * @return
	 * @throws BOSException
	 */
	private Map parseJsonData(Context ctx, Object data) throws BOSException {
		// Expects the payload's top-level "data" object to carry "action" and an "invoices" list
		// whose entries have invoiceCode, invoiceNo, companyNumber and supplierNumber. The list is
		// read only when the action is non-blank.
		Map receiveMap = IMConvertUtils.convertJsonToMap(ctx, data);
		Map returnData = (Map)receiveMap.get("data");
		Set<String> companyNumberSet = new HashSet<String>();
		String action = "";
		Map<String, String> incomeInvoiceMap = new HashMap<String, String>();
		if(returnData.get("action")!=null) {
			action = (String) returnData.get("action");
		}
		if (!StringUtils.isEmpty(action)) {
			List<Map<String, String>> invoiceList = (List<Map<String, String>>)returnData.get("invoices");
			Map invoiceCodeNoMap = null;
			String invoiceCode = "";
			String invoiceNo = "";
			String companyNumber = "";
			String supplierNumber = "";
			int j = invoiceList.size();
			for(int i=0;i<j;i++) {
				invoiceCodeNoMap = invoiceList.get(i);
				if(invoiceCodeNoMap!=null) {
					invoiceCode = (String)invoiceCodeNoMap.get("invoiceCode");
					invoiceNo = (String)invoiceCodeNoMap.get("invoiceNo");
					companyNumber = (String)invoiceCodeNoMap.get("companyNumber");
					supplierNumber = (String)invoiceCodeNoMap.get("supplierNumber");
					// An invoice is processed only when code, number and company are all present.
					// The key is code_number: code 3100 and number 01234567 give "3100_01234567",
					// mapped to its company number. A repeated key keeps the company of the last
					// entry.
					if(!StringUtils.isEmpty(invoiceCode)&&!StringUtils.isEmpty(invoiceNo)&&!StringUtils.isEmpty(companyNumber)) {
						incomeInvoiceMap.put(invoiceCode+"_"+invoiceNo, companyNumber);
						companyNumberSet.add(companyNumber);
					}
					// Supplier linkage is recorded on its own. An entry with a code, number and
					// supplier but no company still lands in invoiceSupplierMap and
					// supplierNumberSet, though it never reaches incomeInvoiceMap.
					if(!StringUtils.isEmpty(invoiceCode)&&!StringUtils.isEmpty(invoiceNo)&&!StringUtils.isEmpty(supplierNumber)) {
						invoiceSupplierMap.put(invoiceCode+"_"+invoiceNo, supplierNumber);
						supplierNumberSet.add(supplierNumber);
					}
				}
			}
		}
		Map retMap = new HashMap();
		retMap.put("action", action);
		retMap.put("incomeInvoiceMap", incomeInvoiceMap);
		retMap.put("companyNumberSet", companyNumberSet);
		return retMap;
	}

	/**
	 * 立即接收发票扫描及下载
	 * @param ctx
	 * @param incomeInvoiceMap
	 * @return
	 * @throws BOSException 
	 */
	private Map doReceiveInvoice(Context ctx, Map<String, String> incomeInvoiceMap) throws BOSException {
		// Produces one result per invoice in three passes: a download for invoices absent from
		// EAS, a flag update for those present without a payable, and a 005 failure for those that
		// already have one. successCount is tallied, but only failCount decides isPartlySuccess.
		Map retMap = new HashMap();
		List<BizFromCQCloudInfo> retList = new ArrayList<BizFromCQCloudInfo>();
		boolean isPartlySuccess = false;
		int successCount = 0;//结果成功的发票数
		int failCount = 0;//失败的发票数
		
//		记录	EAS系统中不存在的发票(key:发票代码_发票号码   value:公司编码
		Map<String,String> systemNotExists = new HashMap<String,String>();	
//		记录	EAS系统中存在发票，但是未生成采购应付单(key:发票代码_发票号码   value:公司编码
		Map<String,String> unMatchedInvoice = new HashMap<String,String>();	
//		记录	EAS系统中存在发票，但是生成采购应付单(key:发票代码_发票号码   value:公司编码
		Map<String,String> matchedInvoice = new HashMap<String,String>();
//		记录	EAS系统中存在发票，但是未生成采购应付单(发票ID)
		Set<String> unMatchedIDSet = new HashSet<String>();
//		分类发票
		Map classifyMap = new HashMap();
		classifyMap = classifyInvoice(ctx,incomeInvoiceMap);
		systemNotExists = (Map)classifyMap.get("systemNotExists");
		unMatchedInvoice = (Map)classifyMap.get("unMatchedInvoice");
		matchedInvoice = (Map)classifyMap.get("matchedInvoice");
		unMatchedIDSet = (Set)classifyMap.get("unMatchedIDSet");
		// Supplier ids must be loaded before any download, because buildPwyParam reads supplierMap
		// to attach a supplierID to the request, and updateSupplierInfo below reads it too.
		getSupplierID(ctx);
//		先处理系统中不存在的发票 ,调用采购寻源云下载进项发票接口
		Iterator<String> iterator = null;
		String key = "";
		String[] splitKey = null;
		Map downloadMap = new HashMap();
		BizFromCQCloudInfo detailInfo = null;
		if(systemNotExists.size()>0) {
			iterator = systemNotExists.keySet().iterator();
			while(iterator.hasNext()) {
				BizFromCQCloudInfo retInfo = new BizFromCQCloudInfo();//记录发票的处理结果
				key = "";
				splitKey = null;
				key = iterator.next().toString();
				// The key is split before the call, so the catch block can still report code and
				// number when the download throws.
				splitKey = key.split("_");
				try {
					downloadMap = downLoadInvoice(ctx, key, incomeInvoiceMap.get(key), "receive");
					// An empty downloadMap gives the invoice no result entry and leaves both
					// counters unchanged; downLoadInvoice returns an empty map when the Pwy facade
					// yields no invoke parameters.
					if(downloadMap.size()>0) {
						detailInfo = (BizFromCQCloudInfo)downloadMap.get("retDetailInfo");
						retList.add(detailInfo);
						if(Boolean.parseBoolean(downloadMap.get("isSuccess").toString())) {
							successCount++;
						}else {
						    failCount++;	
						}
					}
				}catch (Exception e) {
					// A thrown download is reported as 003 with a fixed resource message; a key
					// that doesn't split into two parts is skipped and not counted.
					if(splitKey!=null&&splitKey.length>1) {
						retInfo = new BizFromCQCloudInfo();//记录发票的处理结果
						retInfo.setInvoiceCode(splitKey[0]);
						retInfo.setInvoiceNo(splitKey[1]);
						retInfo.setErrorCode("003");
						retInfo.setErrorMsg(IMUtils.getResource("com.dornemex.eas.tm.im.IncomeInvoiceResource", "DownLoadInvoiceError", ctx));
						retList.add(retInfo);
					    failCount++;
					}
				}
			}
		}
//		再处理 unMatchedInvoice，更新EAS中发票的接收标记
		if(unMatchedInvoice.size()>0) {
			iterator = unMatchedInvoice.keySet().iterator();
			// The current user, when present, is stamped as the accepting user. All unmatched
			// invoices are updated in one statement, keyed by the record ids from classifyInvoice.
			UserInfo user = ContextUtil.getCurrentUserInfo(ctx);
			try {
				StringBuffer selectSql = new StringBuffer();
				selectSql.append("update T_IM_IncomeInvoice set FISPURCHASESYN = 1,FISACCEPT = 1 ");
				if(user!=null) {
					selectSql.append(",FAcceptUserID = '"+user.getId().toString()+"'");
				}
				selectSql.append(",FAcceptInvoiceDate = GETDATE() ");
				// unMatchedIDSet is non-empty here, since each unMatchedInvoice entry added its
				// record id, so the IN list holds at least one id.
				String whereSql = " where FID in "+IMUtils.getInStringFromSet(unMatchedIDSet);
				selectSql.append(whereSql);
				DbUtil.execute(ctx,selectSql.toString());
				//循环写入供应商信息
				invoiceSupplierMap.keySet().removeAll(matchedInvoice.keySet());
				// updateSupplierInfo catches its own database errors, so a failed supplier write
				// does not turn these invoices into failures.
				updateSupplierInfo(ctx);
				// Results are reported only after the flag update succeeded; each unmatched
				// invoice counts as a success with code 000.
				while(iterator.hasNext()) {
					key = "";
					splitKey = null;
					key = iterator.next().toString();
					splitKey = key.split("_");
					if(splitKey!=null&&splitKey.length>1) {
						BizFromCQCloudInfo retInfo = new BizFromCQCloudInfo();//记录发票的处理结果
						retInfo.setInvoiceCode(splitKey[0]);
						retInfo.setInvoiceNo(splitKey[1]);
						retInfo.setErrorCode("000");
						retInfo.setErrorMsg(IMUtils.getResource("com.dornemex.eas.tm.im.IncomeInvoiceResource", "EASHasInvoice_updateFlag", ctx));
						retList.add(retInfo);
						successCount++;
					}
				}
			}catch (Exception e) {
				// If the update throws, the iterator has not advanced, so every unmatched invoice
				// is reported as 003 with the exception text; a failure partway through the loop
				// reports only the invoices not yet added.
				while(iterator.hasNext()) {
					key = "";
					splitKey = null;
					key = iterator.next().toString();
					splitKey = key.split("_");
					if(splitKey!=null&&splitKey.length>1) {
						BizFromCQCloudInfo retInfo = new BizFromCQCloudInfo();//记录发票的处理结果
						retInfo.setInvoiceCode(splitKey[0]);
						retInfo.setInvoiceNo(splitKey[1]);
						retInfo.setErrorCode("003");
						retInfo.setErrorMsg(e.toString());
						retList.add(retInfo);
						failCount++;
					}
				}
			}
		}
//		再处理 matchedInvoice，已生成采购应付单的发票均返回失败
		if(matchedInvoice.size()>0) {
			// Invoices whose payable has already been generated cannot be received again and are
			// reported as 005 failures.
			iterator = matchedInvoice.keySet().iterator();
			while(iterator.hasNext()) {
				key = "";
				splitKey = null;
				key = iterator.next().toString();
				splitKey = key.split("_");
				if(splitKey!=null&&splitKey.length>1) {
					BizFromCQCloudInfo retInfo = new BizFromCQCloudInfo();//记录发票的处理结果
					retInfo.setInvoiceCode(splitKey[0]);
					retInfo.setInvoiceNo(splitKey[1]);
					retInfo.setErrorCode("005");
					retInfo.setErrorMsg(IMUtils.getResource("com.dornemex.eas.tm.im.IncomeInvoiceResource", "matchedInvoice_receiveFail", ctx));
					retList.add(retInfo);
					failCount++;
				}
			}
		}
//		判断是否部分成功和部分失败
		if(failCount>0) {
			isPartlySuccess = true;
		}
		retMap.put("retList", retList);
		retMap.put("isPartlySuccess", isPartlySuccess);
		return retMap;
	}

	/**
	 * 取消自动接收发票,不允许调用寻源云下载进项发票接口
	 * @param ctx
	 * @param incomeInvoiceMap
	 * @return
	 */
	private Map doUnReceiveInvoice(Context ctx,Map<String, String> incomeInvoiceMap) throws BOSException {
		// Clears the purchase sync flag on invoices that exist without a payable and reports them
		// as 000. Invoices with a payable get 005 and make unReceiveSuccess false. Invoices absent
		// from EAS get no result entry, and nothing is downloaded.
		Map retMap = new HashMap();
		List<BizFromCQCloudInfo> retList = new ArrayList<BizFromCQCloudInfo>();
		boolean unReceiveSuccess = true;
		Map classifyMap = new HashMap();
		classifyMap = classifyInvoice(ctx,incomeInvoiceMap);
		Map<String,String> matchedInvoice = new HashMap<String,String>();	
		Set<String> unMatchedIDSet = new HashSet<String>();
		Map<String,String> unMatchedInvoice = new HashMap<String,String>();
		matchedInvoice = (Map)classifyMap.get("matchedInvoice");
		unMatchedIDSet = (Set)classifyMap.get("unMatchedIDSet");
		unMatchedInvoice = (Map)classifyMap.get("unMatchedInvoice");
		Iterator<String> iterator = null;
		String key = null;
		String[] splitKey = null;
		try {
			// The update runs only when there are unmatched ids, which keeps the IN list from
			// being empty.
			if(unMatchedIDSet.size()>0) {
				String sql = "update T_IM_IncomeInvoice set FISPURCHASESYN = 0 where FID in "+IMUtils.getInStringFromSet(unMatchedIDSet);
				DbUtil.execute(ctx, sql);
			}
			if(unMatchedInvoice.size()>0) {
				iterator = unMatchedInvoice.keySet().iterator();
				while(iterator.hasNext()) {
					key = iterator.next().toString();
					splitKey = key.split("_");
					if(splitKey!=null&&splitKey.length>1) {
						BizFromCQCloudInfo retInfo = new BizFromCQCloudInfo();//记录发票的处理结果
						retInfo.setInvoiceCode(splitKey[0]);
						retInfo.setInvoiceNo(splitKey[1]);
						retInfo.setErrorCode("000");
						retList.add(retInfo);
					}
				}
			}
			if(matchedInvoice.size()>0) {
				unReceiveSuccess = false;
				iterator = matchedInvoice.keySet().iterator();
				while(iterator.hasNext()) {
					key = iterator.next().toString();
					splitKey = key.split("_");
					if(splitKey!=null&&splitKey.length>1) {
						BizFromCQCloudInfo retInfo = new BizFromCQCloudInfo();//记录发票的处理结果
						retInfo.setInvoiceCode(splitKey[0]);
						retInfo.setInvoiceNo(splitKey[1]);
						retInfo.setErrorCode("005");
						retInfo.setErrorMsg(IMUtils.getResource("com.dornemex.eas.tm.im.IncomeInvoiceResource", "invoiceHasGenAP", ctx));
						retList.add(retInfo);
					}
				}
			}
		}catch (Exception e) {
			// Any failure marks every matched and unmatched invoice as 003 with the exception
			// text; results already added in the try block stay in retList.
			unReceiveSuccess = false;
			if(matchedInvoice.size()>0) {
				iterator = matchedInvoice.keySet().iterator();
				while(iterator.hasNext()) {
					key = iterator.next().toString();
					splitKey = key.split("_");
					if(splitKey!=null&&splitKey.length>1) {
						BizFromCQCloudInfo retInfo = new BizFromCQCloudInfo();//记录发票的处理结果
						retInfo.setInvoiceCode(splitKey[0]);
						retInfo.setInvoiceNo(splitKey[1]);
						retInfo.setErrorCode("003");
						retInfo.setErrorMsg(e.toString());
						retList.add(retInfo);
					}
				}
			}
			if(unMatchedInvoice.size()>0) {
				iterator = unMatchedInvoice.keySet().iterator();
				while(iterator.hasNext()) {
					key = iterator.next().toString();
					splitKey = key.split("_");
					if(splitKey!=null&&splitKey.length>1) {
						BizFromCQCloudInfo retInfo = new BizFromCQCloudInfo();//记录发票的处理结果
						retInfo.setInvoiceCode(splitKey[0]);
						retInfo.setInvoiceNo(splitKey[1]);
						retInfo.setErrorCode("003");
						retInfo.setErrorMsg(e.toString());
						retList.add(retInfo);
					}
				}
			}
		}
		retMap.put("retList", retList);
		retMap.put("unReceiveSuccess", unReceiveSuccess);
		return retMap;
	}

	/**
	 * 未预留的发票，业务部门作废发票，暂不处理
	 * @param ctx
	 * @param incomeInvoiceMap
	 * @return
	 */
	private Map doCancelInvoice(Context ctx,Map<String, String> incomeInvoiceMap) {
		
		return null;
	}
	/**
	 * 分类发票
	 * @param ctx
	 * @param incomeInvoiceMap
	 * @return
	 * @throws BOSException 
	 */
	private Map classifyInvoice(Context ctx,Map<String, String> incomeInvoiceMap) throws BOSException {
//		1、	EAS系统中不存在的发票
		Map<String,String> systemNotExists = new HashMap<String,String>();	
//		2、	EAS系统中存在发票，但是未生成采购应付单(key:发票代码_发票号码   value:公司编码
		Map<String,String> unMatchedInvoice = new HashMap<String,String>();	
//		3、	EAS系统中存在发票，但是生成采购应付单(key:发票代码_发票号码   value:公司编码
		Map<String,String> matchedInvoice = new HashMap<String,String>();	
//		4、	EAS系统中存在发票，但是未生成采购应付单(发票ID)
		Set<String> unMatchedIDSet = new HashSet<String>();
//		5、	EAS系统中存在发票，并且生成采购应付单(发票ID)
		Set<String> matchedIDSet = new HashSet<String>();
		// Splits the requested invoices into absent, present without a payable, and present with
		// one. Records are fetched by invoice number only and then matched on the full code_number
		// key, so a stored invoice with the same number but a different code counts as absent. The
		// returned map holds the three keyed maps (code_number to company number), unMatchedIDSet
		// with the stored record ids, and matchedIDSet.
		Set<String> invoiceNoSet = new HashSet<String>();
		String[] invoiceCodeNo = null;
		Iterator iter = incomeInvoiceMap.keySet().iterator();
		String key = "";
		while (iter.hasNext()) {
			key = "";
			invoiceCodeNo = null;
			key = iter.next().toString();
			invoiceCodeNo = key.split("_");
			if(invoiceCodeNo!=null&&invoiceCodeNo.length>1) {
				invoiceNoSet.add(invoiceCodeNo[1]);
			}
		}
		EntityViewInfo viewInfo = new EntityViewInfo();
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("invoiceCode"));
		sic.add(new SelectorItemInfo("invoiceNumber"));
		sic.add(new SelectorItemInfo("bizBillType.billBosType"));
		viewInfo.setSelector(sic);
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("invoiceNumber", invoiceNoSet, CompareType.INCLUDE));
		viewInfo.setFilter(filter);
		IncomeInvoiceCollection invoiceColl = IncomeInvoiceFactory.getLocalInstance(ctx).getIncomeInvoiceCollection(viewInfo);
		Map<String,String> systemInvoiceCodeNo = new HashMap<String,String>();
		Map<String,String> systemInvoiceID = new HashMap<String,String>();
		// With no stored record at all, every requested invoice is treated as absent.
		if(invoiceColl.size()==0) {
			systemNotExists.putAll(incomeInvoiceMap);
		}
		else {
			IncomeInvoiceInfo info = null;
			String bizBillType = "";
			int j = invoiceColl.size();
			for(int i=0;i<j;i++) {
				bizBillType = "";
				info = invoiceColl.get(i);
				// A record without a business bill type gets an empty type, which sends it to the
				// unmatched branch.
				if(info.getBizBillType()==null) {
					bizBillType = "";
				}else {
					bizBillType = info.getBizBillType().getBillBosType();
				}
				systemInvoiceCodeNo.put(info.getInvoiceCode()+"_"+info.getInvoiceNumber(),bizBillType);
				systemInvoiceID.put(info.getInvoiceCode()+"_"+info.getInvoiceNumber(),info.getId().toString());
			}
			iter = incomeInvoiceMap.keySet().iterator();
			while (iter.hasNext()) {
				key = "";
				key = iter.next().toString();
				if(systemInvoiceCodeNo.containsKey(key)) {
					// Only records whose bill type equals this fixed BOS type go to
					// matchedInvoice; any other or empty type is unmatched.
					if("48DA3A71".equals(systemInvoiceCodeNo.get(key))) {
						//该发票已生成进项应付单，
						matchedInvoice.put(key, incomeInvoiceMap.get(key));
						matchedIDSet.add(incomeInvoiceMap.get(key));
					}else {
						//存在未生成应付单的发票
						unMatchedInvoice.put(key, incomeInvoiceMap.get(key));
						unMatchedIDSet.add(systemInvoiceID.get(key));
					}
				}else {
					//系统中不存在的发票
					systemNotExists.put(key, incomeInvoiceMap.get(key));
				}
			}
		}
		Map retMap = new HashMap();
		retMap.put("systemNotExists", systemNotExists);
		retMap.put("unMatchedInvoice", unMatchedInvoice);
		retMap.put("matchedInvoice", matchedInvoice);
		retMap.put("unMatchedIDSet", unMatchedIDSet);
		retMap.put("matchedIDSet", matchedIDSet);
		return retMap;
	}
	
	/**
	 * 下载进项发票
	 * @param ctx
	 * @param invoiceCodeNo
	 * @param companyNumber
	 * @param action
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	protected Map downLoadInvoice(Context ctx,String invoiceCodeNo,String companyNumber,String action) throws EASBizException,
			BOSException {
		// Calls the Pwy download service for one code_number key and returns a map with
		// retDetailInfo and isSuccess. Parameters that can't be built give 005; an invoke error, a
		// failed call or an empty invoice result gives 002; a successful call gives 000. With
		// several invoke parameters each one overwrites the previous outcome, so the last decides;
		// with none the map comes back empty.
		Map retMap = new HashMap();
		List paramList = buildPwyParam(ctx,invoiceCodeNo,companyNumber);
		String[] invoiceSplit = invoiceCodeNo.split("_");
		if (paramList.isEmpty())
	    {
			BizFromCQCloudInfo retDetailInfo = new BizFromCQCloudInfo("005", IMUtils.getResource("com.dornemex.eas.tm.im.IncomeInvoiceResource", "EAS_buildParamFailed", ctx), invoiceSplit[0], invoiceSplit[1]);
			retMap.put("retDetailInfo", retDetailInfo);
			retMap.put("isSuccess", false);
			return retMap;
		}

		List list = PwyServiceFacadeFactory.getLocalInstance(ctx).buildPwyParam(paramList); 

		PwyInvokeParam invokeParam = null;
		Map invokeActionMap = null;
		for (int i = 0; i < list.size(); i++) {
			invokeParam = (PwyInvokeParam) list.get(i);
			if (invokeParam.isError()) {
				BizFromCQCloudInfo retDetailInfo = new BizFromCQCloudInfo("002", invokeParam.getExceptionMsg(), invoiceSplit[0], invoiceSplit[1]);
				retMap.put("retDetailInfo", retDetailInfo);
				retMap.put("isSuccess", false);
			} else {
				IPwyService pwyService = PwyServiceHelper.getPwyService(ctx, invokeParam);
				pwyService.invoke();
                if (!pwyService.isSuccess()) {
                	BizFromCQCloudInfo retDetailInfo = new BizFromCQCloudInfo("002", pwyService.getInvokeParam().getDescription(), invoiceSplit[0], invoiceSplit[1]);
                	retMap.put("retDetailInfo", retDetailInfo);
    				retMap.put("isSuccess", false);
                } else {
                	// The service reports an empty download through the invokeActionMap entry
                	// invoiceDataIsNull; only the entry's presence is checked, not its value.
                	invokeActionMap = pwyService.getInvokeParam().getInvokeActionMap();
                	//如果返回结果的结果为空，则返回失败
                	if(invokeActionMap.get("invoiceDataIsNull")!=null) {
                		BizFromCQCloudInfo retDetailInfo = new BizFromCQCloudInfo("002",IMUtils.getResource("com.dornemex.eas.tm.im.IncomeInvoiceResource", "DownLoadInvoiceError", ctx), invoiceSplit[0], invoiceSplit[1]);
        				retMap.put("retDetailInfo", retDetailInfo);
        				retMap.put("isSuccess", false);
                	}else {
                		BizFromCQCloudInfo retDetailInfo = new BizFromCQCloudInfo("000", IMUtils.getResource("com.dornemex.eas.tm.im.IncomeInvoiceResource", "InvoiceDownSuccess", ctx), invoiceSplit[0], invoiceSplit[1]);
        				retMap.put("retDetailInfo", retDetailInfo);
        				retMap.put("isSuccess", true);
                	}
                }
			}
		}
		return retMap;
	}
	
	/**
	 * Builds the download requests for one invoice. The body holds invoiceCode and invoiceNo, and
	 * there is one PwyActionParam per tax number found for the company, carrying that entry's
	 * default company id, the buyer tax number, the isCQPurCloudReceive flag and, when known, the
	 * supplier id. The list is empty if the key doesn't split into code and number or the company
	 * number is blank.
	 */
	protected List buildPwyParam(Context ctx,String invoiceCodeNo,String companyNumber) throws EASBizException, BOSException {
		List paramList = new ArrayList();
		List<HashMap> bodyList = new ArrayList<HashMap>();
        PwyServiceType msgType = PwyServiceType.OPR_POOL_WEB_DOWNLOAD_CODENO;
        String[] splitCodeNo = null;
        splitCodeNo = invoiceCodeNo.split("_");
        String invoiceCode = "";
        String invoiceNo = "";
        if(splitCodeNo!=null&&splitCodeNo.length>1) {
        	invoiceCode = splitCodeNo[0];
        	invoiceNo = splitCodeNo[1];
        }
        if(!StringUtils.isEmpty(invoiceCode)&&!StringUtils.isEmpty(invoiceNo)&&!StringUtils.isEmpty(companyNumber)) {
	    	HashMap webDownloadCodeNoParams = new HashMap();
	        webDownloadCodeNoParams.put("invoiceCode",invoiceCode);
	        webDownloadCodeNoParams.put("invoiceNo",invoiceNo);
	
	        bodyList.add(webDownloadCodeNoParams);
	        
	        // companyMap is filled in handleReceive. A company number not found there is replaced
	        // by a fixed literal id, so the settings lookup is still made with one id, and its
	        // result decides whether any request is built.
	        String companyID = companyMap.get(companyNumber);
	        Set<String> companyIDs = new HashSet<String>();
	        if(StringUtils.isEmpty(companyID)) {
	        	companyIDs.add("111111111111111111111111111=");
	        }else {
	            companyIDs.add(companyID);
	        }
	        
	        PwyActionParam actionParam = null;
	        
	        Map<String, TaxNoSumResult> resultMap = PwySettingFactory.getLocalInstance(ctx).getTaxNoSumResult(companyIDs);
	        for (String taxNo : resultMap.keySet()) {
	            for (HashMap pwyData : bodyList) {
	                Map<String,Object> tempParam = new HashMap<String, Object>();
	                tempParam.put("sumRet", resultMap.get(taxNo));
	                CompanyOrgUnitInfo company = resultMap.get(taxNo).getDefaultCompany();
	                // buyerTaxNo is set only when the default company has a tax number, trimmed of
	                // surrounding spaces.
	                if (!StringUtils.isEmpty(company.getTaxNumber())) {
	                    pwyData.put("buyerTaxNo", company.getTaxNumber().trim());
	                }
	                tempParam.put("pwyData", pwyData);
	                //标记本次发票是采购寻源云接收下载的发票
	                tempParam.put("isCQPurCloudReceive", true);
	
	                String supplierNumber = null;
	                // The supplier id is attached only when the payload gave this invoice a
	                // supplier number and getSupplierID found that supplier.
	                if(invoiceSupplierMap.containsKey(invoiceCodeNo)) {
	                    supplierNumber = invoiceSupplierMap.get(invoiceCodeNo);
	                    if(supplierMap.containsKey(supplierNumber)) {
	                    	tempParam.put("supplierID", supplierMap.get(supplierNumber));
	                    }
	                }
	                actionParam = new PwyActionParam(msgType, TransSrcSystemEnum.easgui, company.getId().toString(), tempParam);
	                paramList.add(actionParam);
	            }
	        }
        }
        writeLog(paramList.toString());
        return paramList;
	}
	
	/** 获取业务发票供应商信息 */
	protected void getSupplierID(Context ctx) throws BOSException {
	     // Loads the id and number of each supplier whose number parseJsonData collected into
	     // supplierMap. It must run after parsing and before buildPwyParam or updateSupplierInfo
	     // read the map.
	     EntityViewInfo evi = new EntityViewInfo();
	     FilterInfo filter = new FilterInfo();
	     
	     SelectorItemCollection sic= new SelectorItemCollection();
		 sic.add(new SelectorItemInfo("id"));
		 sic.add(new SelectorItemInfo("number"));
		    
		 filter.getFilterItems().add(new FilterItemInfo("number", supplierNumberSet,CompareType.INCLUDE));
		 
		 evi.setFilter(filter);
		 evi.setSelector(sic);
		 SupplierCollection coll = SupplierFactory.getLocalInstance(ctx).getSupplierCollection(evi);
		 if (coll != null && coll.size() > 0){
			 int j = coll.size();
			 for(int i=0;i<j;i++) {
				 supplierMap.put(coll.get(i).getNumber(), coll.get(i).getId().toString());
			 }
		 }
	    }
	/**
	 * 将发票对应的供应商信息写入EAS
	 * @param ctx
	 */
	protected void updateSupplierInfo(Context ctx) {
		// Writes the current-account supplier of each invoice in invoiceSupplierMap, matched by
		// invoice code and number, in one batch. Invoices whose supplier number did not resolve to
		// an id are skipped, and if none remain no statement runs.
		String updateSql = "update t_im_incomeinvoice set FCurrAcctSupplierID = ? where FInvoiceCode = ? and FInvoiceNumber = ?";
		ArrayList batchUpdateParamList = new ArrayList();
		String[] split=null;
		Iterator it = invoiceSupplierMap.keySet().iterator();
		String key = null;
		while(it.hasNext()) {
			key = it.next().toString();
			split = key.split("_");
			Object[] paramValue = new Object[3];
			if(supplierMap.get(invoiceSupplierMap.get(key))==null) {
				continue;
			}
			paramValue[0] = supplierMap.get(invoiceSupplierMap.get(key));
			paramValue[1] = split[0];
			paramValue[2] = split[1];
			batchUpdateParamList.add(paramValue);
		}
		if(batchUpdateParamList.size()>0) {
			try {
				DbUtil.executeBatch(ctx, updateSql, batchUpdateParamList);
			} catch (BOSException e) {
				// A batch failure is only logged, so callers cannot tell whether the supplier ids
				// were written.
				logger.error("[updateSupplierError]:" + e.getMessage(), e);
			}
		}
	}
}
