/*
 * Logs in to the service described by a LocalServiceInfo with one HTTP GET and returns the token
 * from its JSON reply, turning any failure into a login-failure ServiceException.
 */
package com.dornemex.eas.tm.im.common.comm.service.util;

import com.alibaba.fastjson.JSONObject;
import com.dornemex.bos.BOSException;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.httpClient.SSLClientConfig;
import com.dornemex.eas.tm.im.common.comm.LocalServiceInfo;
import com.dornemex.eas.tm.im.common.comm.ServiceException;
import com.dornemex.eas.tm.im.httpClient.HttpClientUtil;

import org.apache.log4j.Logger;

public class EASOpenApiUtil {
    
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.comm.service.util.EASOpenApiUtil");

    /**
     * Builds the URL by joining serviceURL, loginUrl and a fixed query; for example, a base of "h"
     * and a loginUrl of "/l" give "h/l?authPattern=BaseDB&isEncodePwd=0&dcName=...".
     */
    public static String login(LocalServiceInfo info) throws BOSException, EASBizException {
        StringBuffer sb = new StringBuffer();
        sb.append(info.getServiceURL());
        sb.append(info.getLoginUrl());
        sb.append("?authPattern=BaseDB&isEncodePwd=0");
        sb.append("&dcName=").append(info.getDcName());
        sb.append("&user=").append(info.getUser());
        // A null or empty password is sent as an empty value, not the text "null".
        sb.append("&password=").append(CommUtil.isNull(info.getPwd()));
        sb.append("&language=").append(info.getLanguage().getValue());
        String json = null;
        String token = null;
        try {
            // Uses a default SSLClientConfig built with no custom settings.
            json = HttpClientUtil.doGet(sb.toString(), SSLClientConfig.custom().build());
            JSONObject obj = JSONObject.parseObject(json);
            // An errCode of 0 means success; any other value logs the raw reply and fails with the
            // server's errMsg.
            int errCode = obj.getInteger("errCode");
            if (errCode != 0) {
                logger.error(json);
                throw new ServiceException(ServiceException.EPX_EAS_LOGIN_FAILURE,
                        new Object[]{ obj.getString("errMsg") });
            }
            JSONObject data = obj.getJSONObject("data");
            token = data.getString("token");
        } catch (Throwable e) {
            // Every failure, including the one thrown above for a non-zero errCode, lands here and
            // is rethrown as EPX_EAS_LOGIN_FAILURE carrying the cause's message when there is a
            // cause, or else the exception's own message.
            logger.error(e.getMessage(),e);
            if(e.getCause()!=null) {
                throw new ServiceException(ServiceException.EPX_EAS_LOGIN_FAILURE,
                        new Object[]{e.getCause().getMessage()});
            }else {
                throw new ServiceException(ServiceException.EPX_EAS_LOGIN_FAILURE,
                        new Object[]{e.getMessage()});
            }
           
        }
        // Reached only when errCode was 0; the token is null if data has no token key.
        return token;
    }
}
