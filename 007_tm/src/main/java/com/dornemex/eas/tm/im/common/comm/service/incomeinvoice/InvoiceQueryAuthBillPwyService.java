/*
 * Queries authenticated invoice headers through the "/easydkquery" path with operation code
 * "8002". getPwyData builds the request body from the invoice code, invoice number and date range
 * in the invoke params. It also sends a blank seller tax code and check type "0". handleSuccess
 * passes the raw reply, the org id and a parser class name to billQueryDownload, then stores the
 * returned map as the invoke action map.
 */
package com.dornemex.eas.tm.im.common.comm.service.incomeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 进项发票查询
 * 
 */
public class InvoiceQueryAuthBillPwyService extends IncomeInvoiceDiskPwyService {

	public InvoiceQueryAuthBillPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public InvoiceQueryAuthBillPwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	@Override
	public String getDefaultInterfacePath() {
		return "/easydkquery";
	}

	@Override
	public Map getPwyData() {
	    // A key missing from params is put into the body as a null value, not left out.
	    Map map = getInvokeParam().getParams();
		Map body = new HashMap();
		body.put("invcode", map.get("fpdm"));//发票代码
		body.put("invnum", map.get("fphm"));//发票号码
		body.put("checkdate_start",map.get("rq_q"));//日期起
		body.put("checkdate_end",map.get("rq_z" ));//日期止
		body.put("sellertaxcode", "");//销方税号
		body.put("checktype", "0"); //查询类型
		return body;
	}

	@Override
	public String getPwyCzlx() {
		return "8002";
	}

	@Override
	protected boolean isNeedReverse() {
		return true;
	}

	@Override
	protected void handleSuccess() throws EASBizException, BOSException {
		Map params = new HashMap();
		params.put("retInfo", getInvokeParam().getRevMsg());//回写数据
		params.put("orgid", getInvokeParam().getOrgId());//组织id
		// The parser is named by a string, so this literal must change if that class is renamed or
		// moved.
		params.put("parserClass", "com.dornemex.eas.tm.im.common.comm.msg.parser.IncomeInvoiceDownloadAuthBillParser");
		Map retValue = BizInterfaceFactory.getIncomeInvoiceReWriteFacade(getCtx()).billQueryDownload(params);
		getInvokeParam().setInvokeActionMap(retValue);
	}
}
