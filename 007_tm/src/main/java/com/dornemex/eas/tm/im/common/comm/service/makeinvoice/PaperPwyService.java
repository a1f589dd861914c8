/*
 * Abstract base for the paper-invoice services. It keeps both constructors of
 * MakeInvoiceDiskPwyService and returns an empty auth code and an empty tid unless a subclass
 * overrides them.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import com.dornemex.bos.Context;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;

public abstract class PaperPwyService extends MakeInvoiceDiskPwyService {

	public PaperPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}
	
	 public PaperPwyService(Context ctx, TaxTransLogInfo pwyLog){
		super(ctx,pwyLog);
	 }

	public String getAuthcode() {
		return "";
	}

	public String getTid() {
		return "";
	}
}
