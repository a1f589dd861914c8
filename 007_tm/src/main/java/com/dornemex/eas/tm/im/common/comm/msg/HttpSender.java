/*
 * Sends a request as an HTTPS POST or, in debug mode, builds a canned reply instead, then turns
 * the reply map into a ResqMsg. Both paths yield a map whose "result" holds a JSON string, unless
 * the map carries an "errcode" key of its own.
 */
package com.dornemex.eas.tm.im.common.comm.msg;

import com.dornemex.bos.Context;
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

public class HttpSender extends AbstractSender {
	
	
	
	@Override
	public ResqMsg send(Context ctx, ReqMsg reqMsg) throws Exception {
		Map resp = null;
		ResqMsg msg = new ResqMsg();
		
		
		
		if (isDebug(reqMsg)) {
		      resp = new HashMap();
		      // A non-empty debug result stored in the message setting for this type takes
		      // priority over the bundled JSON file.
		      TaxMsgSettingInfo settingInfo=PwyServiceHelper.getMsgSetting(ctx, reqMsg.getType());
		      if(!StringUtils.isEmpty(settingInfo.getDebugResult())) {
		    	  resp.put("result", settingInfo.getDebugResult());
		      }else {
		    	  resp.put("result", getDebugResp(reqMsg.getType()));
		      }
		}else {
		    // Both the connection-request and connect timeouts take the request's connection
		    // timeout, and the socket timeout is set separately; the encryption flag is passed
		    // through.
		    SSLClientConfig config = SSLClientConfig.custom().setConnectionRequestTimeout(reqMsg.getConnectionTimeout()).setConnectTimeout(reqMsg.getConnectionTimeout())
		    		.setSocketTimeout(reqMsg.getSoTimeout()).setContentType(reqMsg.getContentType()).setNeedEncrypt(reqMsg.isNeedEncrypt()).build();
		    resp = HttpClientUtil.doPost2(reqMsg.getUrl(), reqMsg.getSendMsg(), config);
		}
	

		msg.setResp(resp);
		// An errcode at map level means the map itself is the reply, so the whole map is
		// serialized as the received text.
		if (resp.get("errcode") != null) {
			msg.setRevMsg(Kson.getGson().toJson(resp));
			msg.setErrcode((String) resp.get("errcode"));
			msg.setDescription((String) resp.get("description"));
		} else {
			msg.setRevMsg((String) resp.get("result"));
			// Otherwise the result string must be JSON, and errcode and description are copied
			// from it only when present.
			JSONObject retJson = new JSONObject(msg.getRevMsg());
			if (retJson.has("errcode")) {
				msg.setErrcode(retJson.getString("errcode"));
			}
			if (retJson.has("description")) {
				msg.setDescription(retJson.getString("description"));
			}
		}

		return msg;
	}
}
