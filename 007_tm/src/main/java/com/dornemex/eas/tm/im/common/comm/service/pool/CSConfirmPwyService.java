/*
 * Sends a confirm request for the current setting and requestId to "/fpdk/dkgx/gxConfirm". On
 * success it passes the org id and call parameters to the facade's confirmReWrite and stores the
 * result, merged with those parameters, as the invoke action map.
 */
package com.dornemex.eas.tm.im.common.comm.service.pool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.BizInterfaceFactory;
import com.dornemex.eas.tm.im.common.comm.service.util.PoolPwyHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共平台服务 - 认证确认
 */
public class CSConfirmPwyService extends CheckServicePwyService {

	public CSConfirmPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public CSConfirmPwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	@Override
	public Map getBodyData() {
	    // requestId comes from the "requestId" parameter in the base buildPwyParam and stays null
	    // if that parameter is absent.
	    return PoolPwyHelper.getCSConfirmPwyData(this.getInvokeParam().getSetting(),
				requestId);
	}

	@Override
	protected void handleSuccess() throws EASBizException, BOSException {
		Map params = new HashMap();
		params.put("orgId", this.getInvokeParam().getOrgId());
		params.putAll(this.getInvokeParam().getParams());
		Map retMap = BizInterfaceFactory.getCheckServiceFacade(this.getCtx()).confirmReWrite(params);
		// Call parameters overwrite facade result keys of the same name.
		retMap.putAll(params);
		this.getInvokeParam().setInvokeActionMap(retMap);
	}

	@Override
	protected boolean isNeedReverse() {
		return true;
	}

	@Override
	public String getDefaultInterfacePath() {
		return "/fpdk/dkgx/gxConfirm";
	}

	/**
	 * On the fpdk path, calling this also sets the message type on the invoke parameters, so it
	 * has a side effect beyond returning the code.
	 */
	@Override
	public String getPwyCzlx() {
		if (getInvokeParam().getSetting().isFpdkType()) {
			this.getInvokeParam().setMsgType("KP0004");
			return "KP0004";
		}
		return "PS1903";
	}

	@Override
	protected boolean isNeedEncrypt() {
		// A null setting means no encryption.
		if (getInvokeParam().getSetting() != null) {
			return getInvokeParam().getSetting().isFpdkType();
		}
		return false;
	}
}
