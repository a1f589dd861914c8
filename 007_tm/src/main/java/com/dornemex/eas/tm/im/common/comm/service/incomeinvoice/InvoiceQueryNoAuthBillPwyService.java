/*
 * Queries unauthenticated invoice headers through the "/recvinv" path with operation code "8001".
 * The whole params map is sent under a single "data" key. handleSuccess hands the raw reply, the
 * org id and the header parser name to billQueryDownload and stores the result as the action map.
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
 * 未认证票头查询
 * 
 */
public class InvoiceQueryNoAuthBillPwyService extends IncomeInvoiceDiskPwyService {

	public InvoiceQueryNoAuthBillPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public InvoiceQueryNoAuthBillPwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	@Override
	public Map getPwyData() {
		Map data = getInvokeParam().getParams();
		Map body = new HashMap();
		// The params map itself is put into the body, not a copy of its entries, so any later
		// change to params also shows in the body.
		body.put("data", data);
		return body;
	}

	@Override
	public String getDefaultInterfacePath() {
		return "/recvinv";
	}

	@Override
	public String getPwyCzlx() {
		return "8001";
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
		// A string class name, so a rename of the parser must be matched here.
		params.put("parserClass", "com.dornemex.eas.tm.im.common.comm.msg.parser.IncomeInvoiceDownloadNoAuthBillParser");
		Map retValue = BizInterfaceFactory.getIncomeInvoiceReWriteFacade(getCtx()).billQueryDownload(params);
		getInvokeParam().setInvokeActionMap(retValue);
	}
}
