/*
 * Queries bills page by page, using interface path "/m6/bill/invoice/query" and operation type
 * "9002". resolveSuccess records totalPage and currentPage from a response whose errcode is
 * "0000". handleSuccess hands the response to billQueryDownload together with a parser class name
 * and stores the returned map. When another page remains, it builds a service for the next page,
 * links it through nextService and invokes it. The pages thus form a chain, and getErrorList and
 * getInvokeActionMap walk that chain to gather the errors and results of every page.
 */
package com.dornemex.eas.tm.im.common.comm.service.incomeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.msg.result.IncomeInvoiceDownloadResult;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 解析查询下载结果
 */
public class IncomeInvoiceBillQueryPwyService extends IncomeInvoiceWebPwyService {

	/**
	 * 查询下载还有下一页
	 */
	private IncomeInvoiceBillQueryPwyService nextService = null;
	
	/** 一共多少页 */
	private int totalPage = 0;
	
	/** 当前页数 */
	private int currentPage = 0;
	
	
	public IncomeInvoiceBillQueryPwyService(Context ctx, PwyInvokeParam invokeParam){
		super(ctx,invokeParam);
	}
	
	public IncomeInvoiceBillQueryPwyService(Context ctx, TaxTransLogInfo pwyLog){
		super(ctx,pwyLog);
	}

	@Override
	public Map getPwyData() {
		return getInvokeParam().getParams();
	}

	@Override
	public String getDefaultInterfacePath() {
		return "/m6/bill/invoice/query";
	}

	@Override
	protected boolean isNeedReverse() {
		return true;
	}

	@Override
	protected void resolveSuccess() {
		JSONObject retJson=null;

		try {
			retJson = new JSONObject(getInvokeParam().getRevMsg());
			// The errcode value is compared with the string "0000" through equals. Any other value
			// leaves both counters at 0, so in handleSuccess currentPage becomes 1, 1<=0 is false,
			// and no further page is requested.
			if("0000".equals(retJson.get("errcode"))){
				//设置总页数
				this.totalPage = retJson.getInt("totalPage");
				//设置当前页
				this.currentPage = retJson.getInt("currentPage");
			}
		} catch (JSONException e) {
			// Unparsable JSON does not throw; it sets the unknown return code together with the
			// parser message.
			setReturn(getUnKownCode(),e.getMessage());
		}
		
	}

	@Override
	protected void handleSuccess() throws EASBizException, BOSException {
		
		//把结果解析下载保存
		Map params = new HashMap();
		// The raw response, the org id and the parser class name are the only inputs passed to
		// billQueryDownload.
		params.put("retInfo", this.getInvokeParam().getRevMsg());
		params.put("orgid", this.getInvokeParam().getOrgId());
		params.put("parserClass","com.dornemex.eas.tm.im.common.comm.msg.parser.IncomeInvoiceDownloadWebParser");
		
		//解析查询下载结果
		Map retValue = BizInterfaceFactory.getIncomeInvoiceReWriteFacade(getCtx()).billQueryDownload(params);
		this.getInvokeParam().setInvokeActionMap(retValue);
		
		//构造下一页的调用
		currentPage++;
		if(currentPage<=totalPage){
			params= new HashMap();
			//设置原调用参数
			params.putAll(this.getInvokeParam().getParams());
			//设置页数
			params.put("pageNo",currentPage);
			PwyInvokeParam invokeParam = PwyInvokeParam.newPwyInvokeParam(this.getInvokeParam());
			invokeParam.setParams(params);
			invokeParam.setInit(true);
			
			//构造下一个服务
			nextService = (IncomeInvoiceBillQueryPwyService) PwyServiceHelper.getPwyService(getCtx(), invokeParam);
			nextService.invoke();
		}
	}
	
	/**
	 * 返回查询下载的错误信息
	 * @return
	 */
	public List getErrorList() {
		// Walks this service and every chained next service in page order, collecting the
		// description of each call that did not succeed. The list is empty when every page
		// succeeded.
		List errorList = new ArrayList();
		if (!this.isSuccess()) {
			errorList.add(this.getInvokeParam().getDescription());
		}
		IncomeInvoiceBillQueryPwyService nextService = this.getNextService();
		while (nextService != null) {
			if (nextService.isSuccess()==false) {
				errorList.add(nextService.getInvokeParam().getDescription());
			}
			nextService = nextService.getNextService();
		}
		return errorList;
	}

	/**
	 * 返回本次调用结果集合
	 * @return
	 */
	public Map getInvokeActionMap() {
		// Each page's result is looked up under the org id of this first service. The first page's
		// entry is added even if it is null, while a later page with no result map is skipped.
		Map retValue = new HashMap();
		List resultList = new ArrayList();
		
		IncomeInvoiceDownloadResult result = (IncomeInvoiceDownloadResult)this.getInvokeParam().getInvokeActionMap().get(this.getInvokeParam().getOrgId());
		resultList.add(result);
		IncomeInvoiceBillQueryPwyService nextService = this.getNextService();
		IncomeInvoiceDownloadResult invokeResult = null;
		while(nextService!=null){
			Map invokeActionMap = nextService.getInvokeParam().getInvokeActionMap();
			if(invokeActionMap!=null){
				invokeResult = (IncomeInvoiceDownloadResult)invokeActionMap.get(this.getInvokeParam().getOrgId());
				resultList.add(invokeResult);
			}
			nextService = nextService.getNextService();
		}
		retValue.put("result", resultList);
		return retValue;
	}
	
	public IncomeInvoiceBillQueryPwyService getNextService() {
		return nextService;
	}

	public void setNextService(IncomeInvoiceBillQueryPwyService nextService) {
		this.nextService = nextService;
	}

	@Override
	public String getPwyCzlx() {
		return "9002";
	}
}
