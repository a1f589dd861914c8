/*
 * Fetches one invoice by invoice code and number in a single call, with no follow-up requests. It
 * passes the reply to the rewrite facade's billQueryDownload with the DiskDownloadParser class
 * name and stores the result as the action map.
 */
package com.dornemex.eas.tm.im.common.comm.service.pool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 硬盘下载，根据发票代码和发票号码下载单张发票
 * */
public class DiskDownloadSinglePwyService extends PoolDiskPwyService {

	public DiskDownloadSinglePwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public DiskDownloadSinglePwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	/**
	 * 交易成功后，是否调用步骤失败，需要反写
	 * 
	 * @return
	 */
	protected boolean isNeedReverse() {
		return true;
	}

	/**
	 * 明细表
	 * 
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	public List getValues() throws EASBizException, BOSException {
		return null;
	}
	
	@Override
	protected Map getBodyData() throws EASBizException, BOSException {
		return (Map) getInvokeParam().getParams().get("pwyData");
	}

	@Override
	protected TaxTransLogInfo createPwyLog() throws EASBizException, BOSException {
		// The parent chain sets the operation and log type first; the invoice code and number from
		// pwyData are added afterwards. Both stay unset when pwyData is absent.
		TaxTransLogInfo pwyLog = super.createPwyLog();
		Map pwyData = (Map) getInvokeParam().getParams().get("pwyData");
		if(pwyData != null){
			pwyLog.setInvoiceCode((String) pwyData.get("invoiceCode"));
			pwyLog.setInvoiceNum((String) pwyData.get("invoiceNo"));
		}
		return pwyLog;
	}

	protected void handleSuccess() throws EASBizException, BOSException {
		Map params = new HashMap();

		// retInfo and orgid go in before the request parameters here, so same-named request keys
		// override them; the batch service does the reverse.
		params.put("retInfo", getInvokeParam().getRevMsg());
		params.put("orgid", getInvokeParam().getOrgId());
		params.putAll(getInvokeParam().getParams());
		params.put("parserClass", "com.dornemex.eas.tm.im.common.comm.msg.parser.DiskDownloadParser");

		Map retValue = BizInterfaceFactory.getIncomeInvoiceReWriteFacade(getCtx()).billQueryDownload(params);
		getInvokeParam().setInvokeActionMap(retValue);
		
	}
	
	/**
	 * This code is non-empty, so PoolDiskPwyService uses it to pick the log type.
	 */
	public String  getPwyCzlx(){
		return "PS1909";
	}
	
	public String getDefaultInterfacePath() {
		return "/fpdk/querySingleInvoice";
	}
}
