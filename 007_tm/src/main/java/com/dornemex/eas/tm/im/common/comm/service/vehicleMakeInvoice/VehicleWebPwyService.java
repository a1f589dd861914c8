/*
 * Abstract base for vehicle services that call the web endpoint. The base URL comes from the comm
 * setting info, requests are marked as needing encryption and a token, and success is matched
 * against 0000.
 */
package com.dornemex.eas.tm.im.common.comm.service.vehicleMakeInvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;

public abstract class VehicleWebPwyService extends AbstractVehiclePwyService {
		
	public VehicleWebPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx,invokeParam);
	}

	public VehicleWebPwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx,pwyLog);
	}

	@Override
	public String getPwyURL()throws EASBizException, BOSException {
		String url = super.getPwyURL();
		// isNeedToken is fixed to true here, so the query is added whenever the invoke parameters
		// hold a token. For example, a URL of .../open with token abc becomes
		// .../open?access_token=abc, while a null token leaves the URL unchanged.
		if(this.isNeedToken()&&(this.getInvokeParam().getToken()!=null)) {
			url+="?access_token="+getInvokeParam().getToken();
		}
		return url;
	}
	
	@Override
	public String getBaseURL()throws EASBizException, BOSException {
		return PwyServiceHelper.getBaseUrl(this.getInvokeParam().getCommSettingInfo());
	}
	/**
	 * 是否加密
	 */
	@Override
	protected boolean isNeedEncrypt() {
		return true;
	}
	/**
	 * 是否需要token
	 */
	@Override
	public boolean isNeedToken() {
		return true;
	}
	/**
	 * 成功码
	 */
	@Override
	public String getSuccessCode() {
		return "0000";
	}		
}
