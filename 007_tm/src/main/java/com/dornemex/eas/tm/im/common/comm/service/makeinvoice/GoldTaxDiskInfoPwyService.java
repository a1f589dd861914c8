/*
 * Reads the gold tax disk information from a paper invoicing service under operation type "9", and
 * reply code "0" counts as success. The request body comes from the helper with no invoice data.
 * Setting lookup, sending and reply handling are all left to PaperPwyService.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;

import java.util.Map;

/**
 * 描述: 获取金税盘信息
 */
public class GoldTaxDiskInfoPwyService extends PaperPwyService{
	
	public GoldTaxDiskInfoPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public GoldTaxDiskInfoPwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	@Override
	public Map getPwySjd() throws BOSException {
		return this.getPwyHelper().getGoldTaxDiskInfoSid();
	}

	@Override
	public String getPwyCzlx() {
		return "9";
	}

	@Override
	public String getSuccessCode() {
		return "0";
	}

}
