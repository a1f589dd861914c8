/*
 * Sends a request to the "/rollback" path with operation code "8006". Its body carries only the CA
 * password from the invoke settings.
 */
package com.dornemex.eas.tm.im.common.comm.service.incomeinvoice;

import com.dornemex.bos.Context;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;

import java.util.HashMap;
import java.util.Map;

/***
 * 跨所属期抵扣
 * */
public class InvoiceTaxPeriodChangePwyService extends IncomeInvoiceDiskPwyService {

	public InvoiceTaxPeriodChangePwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public InvoiceTaxPeriodChangePwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	@Override
	public Map getPwyData() {
		Map data = new HashMap();
		// getSetting must not be null; a null password is put into the body as a null value.
		data.put("caPass", getInvokeParam().getSetting().getCaPassword());
		return data;
	}

	@Override
	public String getDefaultInterfacePath() {
		return "/rollback";
	}

	@Override
	public String getPwyCzlx() {
		return "8006";
	}

}
