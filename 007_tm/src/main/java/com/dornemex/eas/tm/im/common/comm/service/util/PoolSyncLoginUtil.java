/*
 * Logs in to the Pwy OAuth token endpoint and caches the returned access token in a static map
 * keyed by client id and secret. login posts the credentials, or reads a canned debug response,
 * and on errcode 0000 stores access_token. getToken returns null until a login for the same key
 * has succeeded. isNotLogin recognises errcode 1300 in a response, telling a caller that it must
 * log in again.
 */
package com.dornemex.eas.tm.im.common.comm.service.util;

import com.alibaba.fastjson.JSONObject;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.Kson;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.httpClient.HttpClientUtil;
import com.dornemex.eas.tm.common.httpClient.SSLClientConfig;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.PwyHelper;
import com.dornemex.eas.tm.im.common.comm.LogStatusEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.model.ResqMsg;
import com.dornemex.eas.tm.im.common.comm.msg.PwyDebugHelper;

import java.util.HashMap;
import java.util.Map;

public class PoolSyncLoginUtil {
	
	/**
	 * Shared by all callers in the JVM; an entry is replaced on each successful login and is never
	 * removed in this class.
	 */
	private static Map<String,String> tokenMap = new HashMap<String,String>();//用户token缓存
	
	
	public static String getToken(Context ctx, PwyInvokeParam info) {
		return tokenMap.get(getCacheTokenKey(ctx, info));
	}
	
	public static boolean isNotLogin(ResqMsg resqMsg) {
		// 返回码1300表示未登录
		if ("1300".equals(resqMsg.getErrcode())) {
			return true;
		}
		return false;
	}
	
	public static void login(Context ctx, PwyInvokeParam info) throws EASBizException, BOSException {
		// 组装接口URL
		String baseUrl = info.getCommSettingInfo().isIsPwyDev() ? info.getCommSettingInfo().getPwyURL() : info.getCommSettingInfo().getPwyDevURL();
		String url = baseUrl + "/base/oauth/token";
		// 组装请求参数
		Map map = PwyHelper.getSfrz(info.getClientId(), info.getClientSecret());
		String param = Kson.getGson().toJson(map);
		String response = null;
		// 根据设置参数判断调试还是正式
		if (info.getMsgSettingInfo().isIsDebug()) {
			// 从json文件中获取返回数据
			response = PwyDebugHelper.getPwyRespJson("9004");
		} else {
			// Connection-request, connect and socket timeouts are all set to 6000.
			SSLClientConfig config = SSLClientConfig.custom().setConfig(ctx).setConnectionRequestTimeout(6000).setConnectTimeout(6000).setSocketTimeout(6000).build();
			response = HttpClientUtil.doPost(url, param, config);
		}
		// 解析返回数据
		Map result = JSONObject.parseObject(response, Map.class);
		String errorCode = (String)result.get("errcode");
		String errorDesc = (String)result.get("description");
		String accessToken = null;
		if ("0000".equals(errorCode)) {
			accessToken = (String)result.get("access_token");
			tokenMap.put(getCacheTokenKey(ctx, info), accessToken);
		} else {
			// 记录接口调用失败记录
			info.getPwyLog().setLogStatus(LogStatusEnum.FAILURE);
			// 认证失败
			throw new IMException(IMException.ERRORMSG, new Object[] { errorDesc });
		}
	}
	
	private static String getCacheTokenKey(Context ctx, PwyInvokeParam info) {
		// ctx plays no part in the key, so every context with the same client id and secret shares
		// one cached token.
		return info.getClientId()+"_"+info.getClientSecret();
	}
}
