/*
 * Sends a query for the current setting and requestId to "/fpdk/dkgx/dqtjcx". On success it passes
 * the org id, the raw received message as "retInfo" and the call parameters to the facade's
 * dealCheckQueryData. It then stores the result, merged with those parameters, as the invoke
 * action map.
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
 * 公共平台服务-查询统计表
 */
public class CSRptQueryPwyService extends CheckServicePwyService {

	public CSRptQueryPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public CSRptQueryPwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	@Override
	public Map getBodyData() {
		return PoolPwyHelper.getCSRptQueryPwyData(this.getInvokeParam().getSetting(), requestId);
	}

	@Override
	protected void handleSuccess() throws EASBizException, BOSException {
		Map params = new HashMap();
		params.put("orgId", this.getInvokeParam().getOrgId());
		params.put("retInfo", this.getInvokeParam().getRevMsg());
		// Call parameters are copied last, so parameters named "orgId" or "retInfo" replace the
		// values set above.
		params.putAll(this.getInvokeParam().getParams());
		Map retMap = BizInterfaceFactory.getCheckServiceFacade(this.getCtx()).dealCheckQueryData(params);
		retMap.putAll(params);
		this.getInvokeParam().setInvokeActionMap(retMap);
	}

	@Override
	protected boolean isNeedReverse() {
		return true;
	}

	@Override
	public String getDefaultInterfacePath() {
		return "/fpdk/dkgx/dqtjcx";
	}

	/**
	 * Chooses between two operation codes by whether the setting is of the fpdk type.
	 */
	@Override
	public String getPwyCzlx() {
		if (getInvokeParam().getSetting().isFpdkType()) {
			return "KP0006";
		}
		return "PS1905";
	}

}
