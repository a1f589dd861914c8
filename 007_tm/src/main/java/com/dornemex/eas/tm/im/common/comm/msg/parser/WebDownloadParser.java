/*
 * Turns a JSON download response into saved income invoices. parse reads the retInfo text, and
 * only when its errcode equals the success code does it walk the data array. Each element goes
 * through an IncomeInvoiceParser and is guarded by a database mutex keyed by that parser. Elements
 * that pass filtering get company and supplier details from a map built out of sumRet, are marked
 * as downloads, saved, and collected into the returned collection. getFilterMap supplies the
 * filter criteria from the pwyData map in params.
 */
package com.dornemex.eas.tm.im.common.comm.msg.parser;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.json.JSONUtils;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.utils.TMDBMutexHelper;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.InvResourceType;
import com.dornemex.eas.tm.im.common.comm.service.util.IncomeInvoicePwyHelper;
import com.dornemex.eas.tm.im.param.TaxNoSumResult;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class WebDownloadParser extends AbstractIncomeInvoiceParser {
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.comm.msg.parser.WebDownloadParser");

	public WebDownloadParser(){
		super();
	}
	
	/**
	 * Some elements are left out of the result: those whose lock is refused, that yield no
	 * invoice, or that are filtered out. An exception inside one element is logged so the
	 * remaining elements still run. A response with another errcode, or with no data array,
	 * returns an empty collection.
	 */
	public IncomeInvoiceCollection parse(Context ctx, Map params)throws BOSException, EASBizException, JSONException {
		
		String retInfo = (String)params.get("retInfo");
		
		TaxNoSumResult sumRet = null;
		
		// 动态参数传递为TaxNoSumResult时
		if(params.get("sumRet") instanceof com.dornemex.eas.tm.im.param.TaxNoSumResult){
			sumRet = (TaxNoSumResult)params.get("sumRet");
		}
		// 客户端传递MAP对象时，需转换为TaxNoSumResult对象。
		else if(params.get("sumRet") instanceof Map){
			String retJsonStr = JSONUtils.convertObjectToJson(ctx, ((Map)params.get("sumRet")));
			sumRet = (TaxNoSumResult)JSONUtils.convertJsonToObject(ctx, retJsonStr, TaxNoSumResult.class);
		}
		
		// The company map is built once from sumRet and reused for every invoice in the loop.
		Map<String, CompanyOrgUnitInfo> companyMap = IncomeInvoicePwyHelper.matchPwySettingCompany(sumRet);
		
		JSONObject dataJson = new JSONObject(retInfo);
		String errcode = getStringValue(dataJson,"errcode");
		IncomeInvoiceCollection invoiceColl = new IncomeInvoiceCollection();
		
		IncomeInvoiceInfo invoiceInfo = null;
		IncomeInvoiceParser parser = null;
		// isLocked and lockKey live outside the loop so the finally block can see the values set
		// in the same iteration.
		boolean isLocked = false;
		String lockKey = null;
		if(getSuccessCode().equals(errcode)){
			JSONArray jsonArray = getJSONArray(dataJson, "data");
			if(jsonArray==null)return invoiceColl;
			int size = jsonArray.length();
			JSONObject temJson = null;
			for(int i=0;i<size;i++){
				
				try{
					temJson = jsonArray.getJSONObject(i);
					parser = new IncomeInvoiceParser(ctx, temJson);
					lockKey = parser.getMutex();
					// When the mutex is refused the element is skipped; continue still runs the
					// finally block, which releases nothing because isLocked is false.
					isLocked = TMDBMutexHelper.requestDBMutex(ctx, lockKey);
					if(!isLocked){

						continue;
					}
					invoiceInfo = parser.getIncomeInvoiceInfo();

					if(invoiceInfo==null) continue;
					
					// A true result from the inherited filter drops the invoice before company or
					// supplier handling and before saving.
					if(filterInvoice(invoiceInfo, params)){
						continue;
					}
					
					IncomeInvoicePwyHelper.handleCompany(ctx, invoiceInfo, companyMap);
					IncomeInvoicePwyHelper.handleSupplier(ctx, invoiceInfo);
					if(invoiceInfo!=null){
						// The resource type is set before save so the stored record is marked as
						// downloaded.
						invoiceInfo.setResourceType(InvResourceType.INV_DOWNLOAD);
						IncomeInvoiceFactory.getLocalInstance(ctx).save(invoiceInfo);
						invoiceColl.add(invoiceInfo);
					}
				}catch(Exception e){
					logger.error(e);
				}finally{
					if(isLocked){
						TMDBMutexHelper.releaseDBMutex(ctx, lockKey);
						// Resetting here matters because the flag outlives the iteration: an
						// exception early in the next element, before a new lock is taken, would
						// otherwise release the previous key again.
						isLocked = false;
					}
				}
			} 
		}
		return invoiceColl;
	}

	/**
	 * Returns null when params has no pwyData; otherwise copies the invoice number, code, number
	 * and types from pwyData and the status from params itself.
	 */
	@Override
	protected Map getFilterMap(Map params) {
		
		Map pwyData = (Map)params.get("pwyData");
		if(pwyData==null) return null;
		Map filterMap = new HashMap();
		filterMap.put("invoiceNumber", pwyData.get("invoiceNumber"));
		filterMap.put("invoiceCode", pwyData.get("invoiceCode"));
		filterMap.put("invoiceNo", pwyData.get("invoiceNo"));
		filterMap.put("status", params.get("status"));
		filterMap.put("invoiceTypes", pwyData.get("invoiceTypes"));
		return filterMap;
	}

	

}
