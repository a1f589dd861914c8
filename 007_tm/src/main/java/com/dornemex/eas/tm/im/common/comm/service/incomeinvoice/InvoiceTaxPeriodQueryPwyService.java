/*
 * Sends a query to the "/taxqrgycx" path with operation code "8005". Its body carries only the CA
 * password taken from the invoke settings.
 */
package com.dornemex.eas.tm.im.common.comm.service.incomeinvoice;

import com.dornemex.bos.Context;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询跨所属期抵扣发票
 * 
 */
public class InvoiceTaxPeriodQueryPwyService extends IncomeInvoiceDiskPwyService {

	public InvoiceTaxPeriodQueryPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public InvoiceTaxPeriodQueryPwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	@Override
	public Map getPwyData() {
		Map data = new HashMap();
		// getSetting must not return null; no field from params goes into this body.
		data.put("caPass", getInvokeParam().getSetting().getCaPassword());
		return data;
	}

	@Override
	public String getDefaultInterfacePath() {
		return "/taxqrgycx";
	}

	@Override
	public String getPwyCzlx() {
		return "8005";
	}

}
