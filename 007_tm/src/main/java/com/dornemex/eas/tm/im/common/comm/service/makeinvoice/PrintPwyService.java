/*
 * Abstract base on MakeInvoiceDiskPwyService that, like PaperPwyService, keeps both constructors
 * and returns an empty string for both the auth code and the tid.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import com.dornemex.bos.Context;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;

public abstract class PrintPwyService extends MakeInvoiceDiskPwyService {

	public PrintPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}
	
	 public PrintPwyService(Context ctx,TaxTransLogInfo pwyLog){
		 super(ctx,pwyLog);
	 } 
	 
	public String getAuthcode() {
		return "";
	}

	public String getTid() {
		return "";
	}
}
