/*
 * Base for web pool services. It takes the base URL from the common settings, requests encryption
 * and asks for a token, which is appended as access_token to the parent URL.
 */
package com.dornemex.eas.tm.im.common.comm.service.pool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;

public abstract class PoolWebPwyService extends PoolPwyService {
	public PoolWebPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public PoolWebPwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}
	
	public String getPwyURL() throws EASBizException, BOSException {
		String url = super.getPwyURL();
		// Any non-null token is appended, an empty one included, unlike the disk base, which skips
		// empty tokens.
		if (isNeedToken() && (getInvokeParam().getToken() != null))
			url += ("?access_token=" + getInvokeParam().getToken());

		return url;
	}

	public String getBaseURL() {
		return PwyServiceHelper.getBaseUrl(getInvokeParam().getCommSettingInfo());
	}

	protected boolean isNeedEncrypt() {
		return true;
	}
	
	public boolean isNeedToken() {
		return true;
	}

}
