/*
 * Queries invoices page by page. resolveSuccess reads totalPage and currentPage from a "0000"
 * reply. handleSuccess passes the reply to the rewrite facade with the WebDownloadParser class
 * name; while pages remain, it writes the next page number into pwyData and invokes a fresh
 * instance for that page. The instances form a chain through nextService, which getErrorList and
 * getInvokeActionMap walk to gather failures and per-page results.
 */
package com.dornemex.eas.tm.im.common.comm.service.pool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.msg.result.DownloadResult;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebDownloadByCodeNoPwyService extends PoolWebPwyService{
	
	private WebDownloadByCodeNoPwyService nextService = null;
	/**
	 * Both stay 0 when the reply lacks a "0000" errcode, which stops paging after this call.
	 */
	private int totalPage = 0;
	private int currentPage = 0;
	
	public WebDownloadByCodeNoPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public WebDownloadByCodeNoPwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	/**
	 * Returns the map stored under pwyData itself, not a copy, so writes to it change the current
	 * request's parameters.
	 */
	public Map getPwyData() {
		return (Map)getInvokeParam().getParams().get("pwyData");
	}
	
	protected TaxTransLogInfo createPwyLog() throws EASBizException, BOSException{
		TaxTransLogInfo pwyLog = super.createPwyLog();
		Map pwyData = (Map)getInvokeParam().getParams().get("pwyData");

		// Without pwyData the log keeps no invoice code or number.
		if(pwyData != null){
			pwyLog.setInvoiceCode((String)pwyData.get("invoiceCode"));
			pwyLog.setInvoiceNum((String)pwyData.get("invoiceNo"));
		}
		
		return pwyLog;
	}
	
	@Override
	public String getDefaultInterfacePath() {
		return "/m6/bill/invoice/serialnos/query";
	}
	
	@Override
	protected boolean isNeedReverse() {
		return true;
	}

	@Override
	protected void resolveSuccess() {
        JSONObject retJson = null;
        try {
            retJson = new JSONObject(getInvokeParam().getRevMsg());
            if ("0000".equals(retJson.get("errcode"))){
            	totalPage = retJson.getInt("totalPage");
            	currentPage = retJson.getInt("currentPage");

            }
        } catch (JSONException e) {
        	setReturn(getUnKownCode(), e.getMessage());
        }
	}

	@Override
	protected void handleSuccess() throws EASBizException, BOSException {
		Map params = new HashMap();
		params.put("retInfo", getInvokeParam().getRevMsg());
		params.put("orgid",getInvokeParam().getOrgId());
		params.put("parserClass","com.dornemex.eas.tm.im.common.comm.msg.parser.WebDownloadParser");
		params.putAll(getInvokeParam().getParams());
		Map retValue = BizInterfaceFactory.getIncomeInvoiceReWriteFacade(getCtx())
				.billQueryDownload(params);
		getInvokeParam().setInvokeActionMap(retValue);
		
		// Example: a reply with currentPage 1 and totalPage 3 moves on to page 2; page 2's
		// instance moves on to 3; page 3's instance reaches 4 and stops. With both at 0 it reaches
		// 1 and stops.
		currentPage ++;

		if(currentPage <= totalPage){

			Map pwyData = getPwyData();
			// The page number goes into the shared pwyData map, and the putAll below puts that
			// same map back under pwyData.
			pwyData.put("pageNo", currentPage);
			
			Map newParams = new HashMap();
			newParams.put("pwyData", pwyData);
			
			newParams.putAll(getInvokeParam().getParams());
			newParams.put("totalMap", retValue);
			
			PwyInvokeParam invokeParam = PwyInvokeParam.newPwyInvokeParam(getInvokeParam());
			invokeParam.setParams(newParams);
			invokeParam.setInit(true);
			
			// The cast expects the helper to resolve these parameters to this same class.
			nextService = (WebDownloadByCodeNoPwyService) PwyServiceHelper.getPwyService(getCtx(), invokeParam);
			nextService.invoke();

			// Copied only when the next page succeeded: its map then holds this page's results too,
			// merged through totalMap. A failed page would hand back an empty map.
			if (nextService.isSuccess())
				getInvokeParam().setInvokeActionMap(nextService.getInvokeParam().getInvokeActionMap());
		}
	}
	
	public List getErrorList(){
		
		List errorList = new ArrayList();

		// Descriptions come in chain order, this page first; an empty list means every page in the
		// chain succeeded.
		if(!isSuccess()){
			errorList.add(getInvokeParam().getDescription());
		}
		
		// A local variable walks the chain so the field still points at the next page.
		WebDownloadByCodeNoPwyService nextService = this.getNextService();
		
		while(nextService != null){
			if(!nextService.isSuccess()){
				errorList.add(nextService.getInvokeParam().getDescription());
			}

			nextService = nextService.getNextService();
		}

		return errorList;
	}
	
	public Map getInvokeActionMap(){
		Map retValue = new HashMap();
		List resultList = new ArrayList();
		// Each page contributes the DownloadResult stored under this service's org id; a page
		// whose map lacks that key adds null to the list.
		DownloadResult result =(DownloadResult) getInvokeParam().getInvokeActionMap().get(getInvokeParam().getOrgId());
		resultList.add(result);

		DownloadResult invokeResult = null;
		WebDownloadByCodeNoPwyService nextService = this.getNextService();
		
		while(nextService != null){
			
			Map invokeActionMap = nextService.getInvokeParam().getInvokeActionMap();
			
			// Pages with no action map are skipped.
			if(invokeActionMap != null){
				invokeResult = (DownloadResult) invokeActionMap.get(getInvokeParam().getOrgId());
				resultList.add(invokeResult);
			}

			nextService = nextService.getNextService();
		}		
		
		// The list is the only entry, stored under result.
		retValue.put("result", resultList);
		
		return retValue;
	}

	@Override
	public List getValues() throws EASBizException, BOSException {
		return null;
	}
	
	public WebDownloadByCodeNoPwyService getNextService() {
		return nextService;
	}
	
	public void setNextService(WebDownloadByCodeNoPwyService nextService) {
		this.nextService = nextService;
	}
	
	public String getPwyCzlx(){
		return "PS1910";
	}
}
