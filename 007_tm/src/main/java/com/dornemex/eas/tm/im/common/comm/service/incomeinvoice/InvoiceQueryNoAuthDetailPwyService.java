/*
 * Queries unauthenticated invoice details through the "/invdatanoauth" path with operation code
 * "8008". The request needs a token. getPwyData takes the token from a successful earlier "9004"
 * call when present, then builds the body from the token, invoice number and code, date range and
 * trimmed company tax number. handleSuccess sends the raw reply to billQueryDownload with the
 * detail parser and stores the result as the action map.
 */
package com.dornemex.eas.tm.im.common.comm.service.incomeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class InvoiceQueryNoAuthDetailPwyService extends IncomeInvoiceDiskPwyService {

	public InvoiceQueryNoAuthDetailPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public InvoiceQueryNoAuthDetailPwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	@Override
	public String getDefaultInterfacePath() {
		return "/invdatanoauth";
	}

	@Override
	public Map getPwyData() {
		// When there is no successful "9004" call, the token already on this param is the one
		// sent.
		PwyInvokeParam invokeParam = getInvokeParam().getBeforeInvokeParam().get("9004");
		if (invokeParam != null && invokeParam.isSuccess()) {
			getInvokeParam().setToken(invokeParam.getToken());
		}
	    Map map = getInvokeParam().getParams();
		Map body = new HashMap();
		body.put("access_token", getInvokeParam().getToken());
		body.put("fphm", map.get("fphm"));
		body.put("fpdm", map.get("fpdm"));
		body.put("startdate", map.get("rq_q"));
		body.put("enddate", map.get("rq_z"));
		// Invoice type and status are fixed at "-1", not taken from params.
		body.put("fplx", "-1");
		body.put("fpzt", "-1");
		// getCompany must not be null; an empty or null tax number passes through untrimmed.
		String taxNo = getInvokeParam().getCompany().getTaxNumber();
		if(!StringUtils.isEmpty(taxNo)){
			taxNo = taxNo.trim();
		}
		body.put("nsrsbh",taxNo);
		return body;
	}

	@Override
	public String getPwyCzlx() {
		return "8008";
	}

	@Override
	protected boolean isNeedReverse() {
		return true;
	}

	@Override
	public boolean isNeedToken() {
		return true;
	}

	@Override
	protected void handleSuccess() throws EASBizException, BOSException {
		Map params = new HashMap();
		params.put("retInfo", getInvokeParam().getRevMsg());//回写数据
		params.put("orgid", getInvokeParam().getOrgId());//组织id
		params.put("parserClass", "com.dornemex.eas.tm.im.common.comm.msg.parser.IncomeInvoiceDownloadDetailParser");
		Map retValue = BizInterfaceFactory.getIncomeInvoiceReWriteFacade(getCtx()).billQueryDownload(params);
		getInvokeParam().setInvokeActionMap(retValue);
	}
}
