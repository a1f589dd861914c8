/*
 * Queries the "/fpdk/getSkssq" interface with a body built only from the current setting.
 * handleSuccess is empty, so a successful call writes nothing back through the facade.
 */
package com.dornemex.eas.tm.im.common.comm.service.pool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.PoolPwyHelper;

import java.util.Map;

/**
 * 公共平台服务-查询认证所属期
 */
public class CSPeriodPwyService extends CheckServicePwyService {

	public CSPeriodPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public CSPeriodPwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	@Override
	public Map getBodyData() {
		return PoolPwyHelper.getCSPeriodPwyData(this.getInvokeParam().getSetting());
	}

	@Override
	protected void handleSuccess() throws EASBizException, BOSException {
	}

	@Override
	public String getDefaultInterfacePath() {
		return "/fpdk/getSkssq";
	}

	/**
	 * The fpdk-type setting picks one operation code and any other setting the other.
	 */
	@Override
	public String getPwyCzlx() {
		if (getInvokeParam().getSetting().isFpdkType()) {
			return "KP0005";
		}
		return "PS1904";
	}
}
