/*
 * Builds the invoice pool save request with operation code "fpzs001". The body is made from both
 * the context and the invoke parameters through PoolSyncPwyHelper, and the call flow is left to
 * PoolSyncPwyService.
 */
package com.dornemex.eas.tm.im.common.comm.service.poolsync;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.PoolSyncPwyHelper;

import java.util.Map;

/**
 * 费控-"发票池"数据接收
 */
public class ExpenseInvoiceSaveService extends PoolSyncPwyService {
	
	public ExpenseInvoiceSaveService(Context ctx,PwyInvokeParam invokeParam){
		super(ctx,invokeParam);
	}
	
	public ExpenseInvoiceSaveService(Context ctx,TaxTransLogInfo pwyLog) throws BOSException{
		super(ctx,pwyLog);
	}
	

	/**
	 * Unlike the sibling services, this one wraps any exception from the helper, including
	 * EASBizException, as a BOSException, and narrows the return type to Map.
	 */
	protected Map getPwyData() throws EASBizException, BOSException {
		try {
			return PoolSyncPwyHelper.getSaveInvoiceStatusMap(this.getCtx(),this.getInvokeParam());
		} catch (Exception e) {
			throw new BOSException(e);
		}
	}

	public String getPwyCzlx() {
		return "fpzs001";
	}

}
