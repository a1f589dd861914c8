/*
 * Base for incoming-invoice pool services whose base URL is the HTTP address of the setting
 * attached to the invoke parameters. The class stays abstract and leaves the operation-specific
 * methods to its subclasses.
 */
package com.dornemex.eas.tm.im.common.comm.service.incomeinvoice;

import com.dornemex.bos.Context;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;

/**
 * 使用设置中HTTP地址的进项发票服务
 *
 */
public abstract class IncomeInvoiceDiskPwyService extends IncomeInvoicePwyService {

	public IncomeInvoiceDiskPwyService(Context ctx,
			PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}
	
	public IncomeInvoiceDiskPwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}
	
	@Override
	public String getBaseURL() {
		return getInvokeParam().getSetting().getHttpAddress();
	}
}
