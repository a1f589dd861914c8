/*
 * Sends the "ca" request param as operation type "151" with success code "0" on the disk variant
 * of the invoice service, with an empty auth code and tid. Like OpenDiskPaperPwyService, it takes
 * its setting from a "pwyid" param when present, but loads it through BizInterfaceFactory.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;

import java.util.Map;

public class SetCAPwyService extends MakeInvoiceDiskPwyService {

	public SetCAPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);

	}
	
	 public SetCAPwyService(Context ctx, TaxTransLogInfo pwyLog){
		super(ctx,pwyLog);
	 }

	/**
	 * 获取盈网翼盘信息
	 */
	public PwySettingInfo getPwySetting() throws EASBizException, BOSException {
		
		//重试的时候，获取盈网翼信息来自本地日志
		if (isLogRetry()) {
			return null;
		}
		// A log retry has already returned null above; only a null or missing pwyid defers to the
		// parent.
		String pwyid = (String)getInvokeParam().getParams().get("pwyid");
		PwySettingInfo setting=null;
		if(pwyid!=null)
		{
			setting = BizInterfaceFactory.getPwySetting(getCtx()).getPwySettingInfo(new ObjectUuidPK(pwyid));
		}
		else
		{
			setting = super.getPwySetting();
		}
		return setting;
	}

	public String getAuthcode() {
		return "";
	}

	public String getTid() {
		return "";
	}

	public Map getPwySjd() {
		String ca = (String) getInvokeParam().getParams().get("ca");
		return getPwyHelper().getCASjd(ca);
	}

	/**
	 * CA认证的操作类型
	 * 
	 * @return
	 */
	public String getPwyCzlx() {
		return "151";
	}

	public String getSuccessCode() {
		return "0";
	}
}
