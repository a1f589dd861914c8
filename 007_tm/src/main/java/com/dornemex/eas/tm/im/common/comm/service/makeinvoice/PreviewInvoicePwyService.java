/*
 * Preview call of operation type "9006" on the web variant of the invoice service, where the
 * request data is not assembled but taken straight from the caller's params map.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;

import java.util.Map;

public class PreviewInvoicePwyService extends MakeInvoiceWebPwyService {

	
	
	 public PreviewInvoicePwyService(Context ctx, TaxTransLogInfo pwyLog){
		super(ctx,pwyLog);
	 }
	
	public PreviewInvoicePwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	
	/**
	 * No czlx or sjd entries are added, unlike TaxCardSetVolumnPwyService.getPwyData, which builds
	 * those keys itself.
	 */
	protected Map getPwyData() throws EASBizException, BOSException {
		return getInvokeParam().getParams();
	}

	/**
	 * 盈网翼操作类型
	 */
	public String getPwyCzlx() {
		return "9006";
	}

}
