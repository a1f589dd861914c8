/*
 * Imports invoices from a scanning-disk download result and saves each one. When the "retInfo"
 * JSON carries the success code, every element of its "data" array is turned into an invoice by
 * IncomeInvoiceDiskParser, while holding a database mutex named by that parser. Invoices that are
 * null, or that filterInvoice rejects, are skipped. The others get their company and supplier
 * resolved, are marked as downloaded supplier invoices with a passed check, are saved, and are
 * collected. getFilterMap overrides the parent's criteria, building them from the "pwyData" map
 * and its "searchOpt".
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
import com.dornemex.eas.tm.common.invoicePool.TMCheckStatus;
import com.dornemex.eas.tm.common.utils.TMDBMutexHelper;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.InvResourceType;
import com.dornemex.eas.tm.im.common.comm.service.util.IncomeInvoicePwyHelper;
import com.dornemex.eas.tm.im.param.TaxNoSumResult;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 扫描盘拉取解析器
 *
 */
public class DiskDownloadParser extends AbstractIncomeInvoiceParser
{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.comm.msg.parser.DiskDownloadParser");

	@Override
	public IncomeInvoiceCollection parse(Context ctx, Map params)
			throws BOSException, EASBizException, JSONException {
		String retInfo = (String) params.get("retInfo");
		TaxNoSumResult sumRet = null;
		// sumRet may arrive as a TaxNoSumResult or as a Map, which is converted through a JSON
		// round trip. Any other value leaves it null before company matching.
		if(params.get("sumRet") instanceof TaxNoSumResult){
			sumRet = (TaxNoSumResult) params.get("sumRet");
		}else if(params.get("sumRet") instanceof Map){
			sumRet = (TaxNoSumResult)	JSONUtils.convertJsonToObject(ctx, JSONUtils.convertObjectToJson(ctx,(Map)params.get("sumRet")),TaxNoSumResult.class);
		}
		Map<String, CompanyOrgUnitInfo> companyMap = IncomeInvoicePwyHelper.matchPwySettingCompany(sumRet);
		
		JSONObject dataJson = new JSONObject(retInfo);
		IncomeInvoiceCollection invoiceColl = new IncomeInvoiceCollection();
		String errcode = getStringValue(dataJson, "errcode");
		String mutex = null;
		boolean lock = false;
		
		// A non-success errcode, or a missing data array, yields an empty collection rather than
		// an exception.
		if(getSuccessCode().equals(errcode)){
			JSONArray jsonArray = getJSONArray(dataJson, "data");
			
			if(jsonArray == null)
			{
				return invoiceColl;
			}	
			int size = jsonArray.length();
			for(int i=0; i< size; i++){
				try{
					IncomeInvoiceDiskParser parser = new IncomeInvoiceDiskParser(ctx,jsonArray.getJSONObject(i));
					mutex = parser.getMutex();
					lock = TMDBMutexHelper.requestDBMutex(ctx, mutex);
					// An element whose mutex cannot be obtained is skipped without a retry.
					if(!lock){
						continue;
					}
					
					IncomeInvoiceInfo invoiceInfo = parser.getIncomeInvoiceInfo();
					if(invoiceInfo==null){
						continue;
					}
					//校验发票
					if(filterInvoice(invoiceInfo,params)){
						continue;
					}
					//处理信息
					IncomeInvoicePwyHelper.handleCompany(ctx, invoiceInfo, companyMap);
					IncomeInvoicePwyHelper.handleSupplier(ctx, invoiceInfo);
					invoiceInfo.setResourceType(InvResourceType.INV_DOWNLOAD);
					invoiceInfo.setCurrentAccountType(CurrentAccountType.SUPPLIER);
					//检查标志
					invoiceInfo.setCheckStatus(TMCheckStatus.PASS);
					
					IncomeInvoiceFactory.getLocalInstance(ctx).save(invoiceInfo);
					invoiceColl.add(invoiceInfo);
				}catch(Exception e){
					logger.error(e);
				}finally{
					if(lock){
						TMDBMutexHelper.releaseDBMutex(ctx, mutex);
						// lock is reset here because, if the next iteration throws before
						// requesting its mutex, this finally block must not release the previous
						// mutex a second time.
						lock = false;
					}
				}
			}
		}
		return invoiceColl;
	}

	@Override
	protected Map getFilterMap(Map params)
	{
		// Returns null when pwyData or its searchOpt map is missing. Otherwise invoiceNumber,
		// invoiceCode and invoiceNo come from pwyData, status comes from the top-level params, and
		// the invoice types come from searchOpt.
		Map pwyData = (Map) params.get("pwyData");
		if(pwyData == null)
		{
			return null;
		}
		Map searchOpt = (Map) pwyData.get("searchOpt");
		if(searchOpt == null)
		{
			return null;
		}
		
		Map filterMap = new HashMap();
		filterMap.put("invoiceNumber", pwyData.get("invoiceNumber"));
		filterMap.put("invoiceCode", pwyData.get("invoiceCode"));
		filterMap.put("invoiceNo", pwyData.get("invoiceNo"));
		filterMap.put("status", params.get("status"));
		filterMap.put("invoiceTypes", searchOpt.get("invoiceType"));
		return filterMap;
	}

}
