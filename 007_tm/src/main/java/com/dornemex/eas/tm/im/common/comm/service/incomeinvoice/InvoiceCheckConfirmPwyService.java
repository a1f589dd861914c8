/*
 * Confirms a batch of invoices at "/easyconfirm" under operation type "8004". The request body is
 * built by IncomeInvoicePwyHelper from the invoke values and the setting. On success, every
 * invoice that was sent counts as succeeded and is passed, with the org id and params, to
 * checkConfirmReWrite. The map that call returns becomes the invoke action map. Failed calls are
 * retried up to three times by default.
 */
package com.dornemex.eas.tm.im.common.comm.service.incomeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.eas.tm.im.common.comm.service.util.IncomeInvoicePwyHelper;

import java.util.List;
import java.util.Map;

/**
 * 发票确认服务，继承自IncomeInvoiceBatchPwyService
 * 
 */
public class InvoiceCheckConfirmPwyService extends IncomeInvoiceBatchPwyService {

	/**
	 * 构造函数
	 */
	public InvoiceCheckConfirmPwyService(Context ctx,PwyInvokeParam invokeParam) {
		super(ctx,invokeParam);
	}

	/**
	 * 构造函数
	 */
	public InvoiceCheckConfirmPwyService(Context ctx,TaxTransLogInfo pwyLog) {
		super(ctx,pwyLog);
	}		

    /**
     * 获取票e云请求参数
     */
    public Map getPwyData() {
		return IncomeInvoicePwyHelper.getInvoiceCheckPwyData(getInvokeParam().getValues(), getInvokeParam().getSetting());
    }

    /**
     * 获取默认重试最大次数
     */
    @Override
    protected int getDefaultRetryTimes() {
        return 3;
    }	
	protected void resolveSuccess() {
		List invoices = getInvokeParam().getValues();
		// No per-invoice result is read from the response, so the whole batch counts as confirmed.
		// Values must not be null, or addAll fails.
		getSuccessInvoices().addAll(invoices);
		
	}

	protected void handleSuccess() throws EASBizException, BOSException {
        // The returned map replaces any earlier action map rather than being merged with it.
        Map retMap =  BizInterfaceFactory.getIncomeInvoiceReWriteFacade(getCtx()).checkConfirmReWrite(getSuccessInvoices(),getInvokeParam().getOrgId(),getInvokeParam().getParams());
        getInvokeParam().setInvokeActionMap(retMap);
	}

  protected boolean isNeedReverse() {
      return true;
  }
	/**
	 * 获取默认接口
	 */
	public String getDefaultInterfacePath() {	 
		return "/easyconfirm";
	}	

	public String getPwyCzlx() {
		return "8004";
	}

	

}
