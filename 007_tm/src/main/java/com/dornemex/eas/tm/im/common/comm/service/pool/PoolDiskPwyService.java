/*
 * Base for disk download services. It builds the request body from request_path plus each
 * subclass's getBodyData, and chooses base and full URLs by the setting's fpdk flag. With the flag
 * set, the URL comes from the common settings and gets access_token and fpdk_type=2. Without it,
 * the setting's HTTP address is used, and is returned as-is for wss or request mode 2. Log
 * creation sets the log type from getPwyCzlx, or from the message type when that code is empty.
 */
package com.dornemex.eas.tm.im.common.comm.service.pool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 硬盘下载基类
 * 
 */
public abstract class PoolDiskPwyService extends PoolPwyService {

	public PoolDiskPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public PoolDiskPwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}

	protected Map getPwyData() throws EASBizException, BOSException {

		Map data = new HashMap();
		
		// Body entries are added after request_path, so a body key with that name replaces it. A
		// null body leaves only request_path.
		data.put("request_path", getInterfacePath());

		Map body = getBodyData();
		if (body != null)
			data.putAll(body);

		return data;
	}
	
	protected abstract Map getBodyData() throws EASBizException, BOSException;
	/**
	 * 获取基础地址
	 * 
	 * @return
	 */
	public String getBaseURL() {
		if(getInvokeParam().getSetting().isFpdkType()){
			return PwyServiceHelper.getBaseUrl(getInvokeParam().getCommSettingInfo());
		}
		else{
			return getInvokeParam().getSetting().getHttpAddress();
		}
	}
	
	public String getPwyURL() throws EASBizException, BOSException {
		String url = null;
		
		if(getInvokeParam().getSetting().isFpdkType()){
			url = super.getPwyURL();
			// The token is appended only when non-empty; isNeedToken here returns the fpdk flag
			// itself.
			if (isNeedToken() && !StringUtils.isEmpty(getInvokeParam().getToken())) {
				url += ("?access_token=" + getInvokeParam().getToken());
				url += "&fpdk_type=2";
			}
		}
		else{
			//wss 接口或请求模式为 2 时，直接使用设置中的地址
			if (getInvokeParam().isWssUrl() || 2 == getRequestMode())
				return getInvokeParam().getSetting().getHttpAddress();
			else{
				url = super.getPwyURL();
				if (isNeedToken() && !StringUtils.isEmpty(getInvokeParam().getToken())) {
					url += ("?access_token=" + getInvokeParam().getToken());
					//传1表示插肯的硬盘下载
					url += "&fpdk_type=1";
				}
			}
		}
		return url;
	}
	
	public boolean isNeedToken() {
		return getInvokeParam().getSetting().isFpdkType();
	}
	
	@Override
	protected TaxTransLogInfo createPwyLog() throws EASBizException,
			BOSException {
		TaxTransLogInfo pwyLog = super.createPwyLog();
		// Example: a subclass returning "PS1909" gets its log type from that code, while an empty
		// code falls back to the invoke parameter's message type.
		if (!StringUtils.isEmpty(getPwyCzlx())) {
			pwyLog.setLogType(PwyServiceType.getEnum(getPwyCzlx()));
		} else {
			pwyLog.setLogType(PwyServiceType.getEnum(getInvokeParam().getMsgType()));
		}
		return pwyLog;
	}

}
