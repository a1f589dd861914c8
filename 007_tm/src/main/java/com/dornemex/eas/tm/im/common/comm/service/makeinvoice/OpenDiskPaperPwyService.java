/*
 * Sends a paper-invoice call of operation type "1" whose request data is the helper's open-disk
 * data, and treats "1011" as the success code. The setting record is chosen by a "pwyid" request
 * parameter when one is given; otherwise it comes from the parent class. The auth code, tid and
 * everything else come from PaperPwyService and its parents.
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

public class OpenDiskPaperPwyService extends PaperPwyService {

	public OpenDiskPaperPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}
	
	 public OpenDiskPaperPwyService(Context ctx, TaxTransLogInfo pwyLog){
		super(ctx,pwyLog);
	 }

	/**
	 * 获取盈网翼盘信息
	 */
	public PwySettingInfo getPwySetting() throws EASBizException, BOSException {
		//重试的时候，获取盈网翼信息来自本地日志
		if (isLogRetry()) {
			// Returning here skips both lookups below, so on a retry neither the pwyid param nor
			// the parent setting is consulted.
			return null;
		}
		String pwyid = (String)getInvokeParam().getParams().get("pwyid");
		PwySettingInfo setting=null;
		// Only a missing or null pwyid falls back to the parent's setting; any non-null value is
		// used as the primary key.
		if(pwyid!=null)
		{
			setting = PwySettingFactory.getLocalInstance(getCtx()).getPwySettingInfo(new ObjectUuidPK(pwyid));
		}
		else
		{
			setting = super.getPwySetting();
		}
		return setting;
	}
	
	

	/**
	 * 获取初始化税控盘的请求数据
	 * 
	 * @return
	 */
	public Map getPwySjd() {
		return getPwyHelper().getOpenDiskSjd();
	}

	/**
	 * 获取操作类型
	 * 
	 * @return
	 */
	public String getPwyCzlx() {
		return "1";
	}

	/**
	 * 成功的code
	 */
	public String getSuccessCode() {
		return "1011";
	}

}
