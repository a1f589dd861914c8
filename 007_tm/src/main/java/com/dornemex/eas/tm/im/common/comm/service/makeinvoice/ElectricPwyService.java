/*
 * Base for electronic-invoice disk operations. It reuses the request assembly of
 * MakeInvoiceDiskPwyService but answers an empty string for both the authcode and the tid that
 * getPwyHead puts into the request head.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import com.dornemex.bos.Context;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;

/**
 * 描述:电子发票开票盘接口基类
 */
public abstract class ElectricPwyService extends MakeInvoiceDiskPwyService {
		
	public ElectricPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public ElectricPwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	@Override
	public String getAuthcode() {
		return "";
	}

	@Override
	public String getTid() {
		return "";
	}

}
