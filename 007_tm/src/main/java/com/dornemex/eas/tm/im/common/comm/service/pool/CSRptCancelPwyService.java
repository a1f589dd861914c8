/*
 * Sends a cancel request for the current setting and requestId to "/fpdk/dkgx/qxdktjbb". On
 * success it hands the org id and call parameters to the facade's rptCancelReWirte and stores the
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
 * 公共平台服务 - 取消抵扣统计表
 */
public class CSRptCancelPwyService extends CheckServicePwyService {

	public CSRptCancelPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public CSRptCancelPwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	@Override
	public Map getBodyData() {
		return PoolPwyHelper.getCSRptCancelPwyData(this.getInvokeParam().getSetting(), requestId);
	}

	@Override
	protected boolean isNeedReverse() {
		return true;
	}

	@Override
	protected void handleSuccess() throws EASBizException, BOSException {
		Map params = new HashMap();
		params.put("orgId", this.getInvokeParam().getOrgId());
		// Call parameters are copied after "orgId", so a parameter with that name replaces it, and
		// they also overwrite matching keys in the facade result.
		params.putAll(this.getInvokeParam().getParams());
		Map retMap = BizInterfaceFactory.getCheckServiceFacade(this.getCtx()).rptCancelReWirte(params);
		retMap.putAll(params);
		this.getInvokeParam().setInvokeActionMap(retMap);
	}

	@Override
	public String getDefaultInterfacePath() {
		return "/fpdk/dkgx/qxdktjbb";
	}

	/**
	 * Chooses between two operation codes by whether the setting is of the fpdk type.
	 */
	@Override
	public String getPwyCzlx() {
		if (getInvokeParam().getSetting().isFpdkType()) {
			return "KP0008";
		}
		return "PS1907";
	}
}
