/*
 * Uses the same send flow as HttpSender, a debug reply or an HTTPS POST, but parseMsg reads a
 * different reply layout: errorCode gives the code, and message or resultMsg gives the
 * description. parseMsg is public, so callers can apply it to a reply map obtained elsewhere.
 */
package com.dornemex.eas.tm.im.common.comm.msg;

import com.dornemex.bos.Context;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.json.Kson;
import com.dornemex.eas.tm.common.httpClient.HttpClientUtil;
import com.dornemex.eas.tm.common.httpClient.SSLClientConfig;
import com.dornemex.eas.tm.im.common.comm.TaxMsgSettingInfo;
import com.dornemex.eas.tm.im.common.comm.model.ReqMsg;
import com.dornemex.eas.tm.im.common.comm.model.ResqMsg;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class HttpSender4IERP extends AbstractSender {
	@Override
	public ResqMsg send(Context ctx, ReqMsg reqMsg) throws Exception {
		Map resp = null;
		ResqMsg msg = new ResqMsg();
		if(isDebug(reqMsg)){
			resp = new HashMap();
			TaxMsgSettingInfo settingInfo=PwyServiceHelper.getMsgSetting(ctx, reqMsg.getType());
			if(!StringUtils.isEmpty(settingInfo.getDebugResult())) {
		    	  resp.put("result", settingInfo.getDebugResult());
		      }else {
		    	  resp.put("result", getDebugResp(reqMsg.getType()));
		      }
		}else {
			 // Unlike HttpSender, this config sets no needEncrypt flag.
			 SSLClientConfig config = SSLClientConfig.custom().setConnectionRequestTimeout(reqMsg.getConnectionTimeout()).setConnectTimeout(reqMsg.getConnectionTimeout()).
					 setSocketTimeout(reqMsg.getSoTimeout()).setContentType(reqMsg.getContentType()).build();
			 resp = HttpClientUtil.doPost2(reqMsg.getUrl(), reqMsg.getSendMsg(), config);
		}
		msg.setResp(resp);
		parseMsg(resp, msg);
		return msg;
	}

	/**
	 * Fills msg in place and returns nothing; resp must not be null, and when it has no errcode
	 * its "result" must be JSON text.
	 */
	public void parseMsg(Map resp, ResqMsg msg) throws JSONException {
		if (resp.get("errcode") != null) {
			msg.setRevMsg(Kson.getGson().toJson(resp));
			msg.setErrcode((String) resp.get("errcode"));
			msg.setDescription((String) resp.get("description"));
		} else {
			msg.setRevMsg((String) resp.get("result"));
			JSONObject retJson = new JSONObject(msg.getRevMsg());
			// The code is read from errorCode here, not from errcode as in HttpSender.
			if (retJson.has("errorCode")) {
				msg.setErrcode(retJson.getString("errorCode"));
			}
			// message takes priority, and resultMsg is read only when message is absent, so a
			// reply that has both keeps message.
			if (retJson.has("message")) {
				msg.setDescription(retJson.getString("message"));
			} else if (retJson.has("resultMsg")) {
				msg.setDescription(retJson.getString("resultMsg"));
			}
		}
	}
}
