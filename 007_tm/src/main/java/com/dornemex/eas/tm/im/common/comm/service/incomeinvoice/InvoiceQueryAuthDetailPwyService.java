/*
 * Queries authenticated invoice details through the "/invdataauth" path with operation code
 * "8009". The request needs a token. getPwyData first takes the token from an earlier successful
 * "9004" call, if there is one. It then builds the body from the token, the params and the company
 * tax number. handleSuccess passes the raw reply, the org id and the detail parser class name to
 * billQueryDownload and stores the result as the action map.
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

/**
 * 进项发票明细查询
 */
public class InvoiceQueryAuthDetailPwyService extends IncomeInvoiceDiskPwyService {

	public InvoiceQueryAuthDetailPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public InvoiceQueryAuthDetailPwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	@Override
	public String getDefaultInterfacePath() {
		return "/invdataauth";
	}

	@Override
	public Map getPwyData() {
		// The token is reused only when a "9004" call is present and succeeded; otherwise the
		// token already set on this param is sent as is.
		PwyInvokeParam invokeParam = getInvokeParam().getBeforeInvokeParam().get("9004");
		if (invokeParam != null && invokeParam.isSuccess()) {
			getInvokeParam().setToken(invokeParam.getToken());
		}
	    Map map = getInvokeParam().getParams();
		Map body = new HashMap();
		body.put("access_token", getInvokeParam().getToken());
		body.put("fphm", map.get("fphm"));//发票号码
		body.put("fpdm", map.get("fpdm"));//发票代码
		body.put("startdate", map.get("rq_q"));//开票时间开始
		body.put("enddate", map.get("rq_z"));//开票时间结束
		// fplx and fpzt are always sent as "-1", whatever the params hold.
		body.put("fplx", "-1");
		body.put("fpzt", "-1");//发票状态
		// getCompany must not return null here. A null or empty tax number is sent unchanged, and
		// any other value is trimmed.
		String taxNo = getInvokeParam().getCompany().getTaxNumber();
		if(!StringUtils.isEmpty(taxNo)){
			taxNo = taxNo.trim();
		}
		body.put("nsrsbh",taxNo);//纳税人识别号
		return body;
	}

	@Override
	public String getPwyCzlx() {
		return "8009";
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
		// The same parser class is named by the unauthenticated detail query, so both replies are
		// read the same way.
		params.put("parserClass", "com.dornemex.eas.tm.im.common.comm.msg.parser.IncomeInvoiceDownloadDetailParser");
		Map retValue = BizInterfaceFactory.getIncomeInvoiceReWriteFacade(getCtx()).billQueryDownload(params);
		getInvokeParam().setInvokeActionMap(retValue);
	}
}
