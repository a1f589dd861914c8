/*
 * Sends the close-disk operation to a paper invoicing service under operation type "2", and reply
 * code "0" counts as success. The request body comes from the helper without any invoice data.
 * getPwySetting picks the service setting: a "pwyid" in the call parameters names a specific
 * setting, and otherwise the base class choice is used.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;

import java.util.Map;

/**
 * 描述:关闭税盘
 */
public class CloseDiskPaperPwyService extends PaperPwyService {

    public CloseDiskPaperPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public CloseDiskPaperPwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	@Override
	public PwySettingInfo getPwySetting() throws EASBizException, BOSException{
		// On a retry replayed from a log record, null is returned without looking up any setting.
		if(this.isLogRetry()){
			return null;
		}
		// Example: params holding "pwyid" load that setting by UUID through PwySettingFactory,
		// while params without the key fall back to super.getPwySetting().
		String pwyid = (String) this.getInvokeParam().getParams().get("pwyid");
		PwySettingInfo setting = null;
		if(pwyid != null){//如果指定服务开票，则取指定的服务信息
			setting = PwySettingFactory.getLocalInstance(getCtx()).getPwySettingInfo(new ObjectUuidPK(pwyid));
		}else{
			setting = super.getPwySetting();
		}
		return setting;
	}
	
	@Override
	public Map getPwySjd() {
		return this.getPwyHelper().getCloseDiskSjd();
	}

	@Override
	public String getPwyCzlx() {
		return "2";
	}

	@Override
	public String getSuccessCode() {
		return "0";
	}

}
