/*
 * Gets and caches access tokens for a remote service described by a RemoteServiceInfo, through a
 * two-step handshake: getAppToken posts the app credentials to the token URL, then login posts the
 * resulting app token with user data to the login URL. A successful login stores its access token
 * in the shared static tokenMap under a key built from service URL, account id and user, and
 * getCacheToken reads that key back with no network call. logout and switchorg post to fixed paths
 * using the access token already held in the info. Each remote call can be replaced by a canned
 * debug response, and each failure is rethrown as a ServiceException carrying a code for that
 * operation.
 */
package com.dornemex.eas.tm.im.common.comm.service.util;

import com.alibaba.fastjson.JSONObject;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.json.Kson;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.httpClient.SSLClientConfig;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.common.comm.RemoteServiceInfo;
import com.dornemex.eas.tm.im.common.comm.ServiceException;
import com.dornemex.eas.tm.im.common.comm.msg.PwyDebugHelper;
import com.dornemex.eas.tm.im.httpClient.HttpClientUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.ws.ResultInfo;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class IERPLoginUtil {
    private static Logger logger = Logger.getLogger(IERPLoginUtil.class.getName());
    /**
     * Process-wide token cache, written here only by login and read by getCacheToken; a later
     * login for the same key replaces the earlier token.
     */
    public static Map<String, String> tokenMap = new HashMap<String, String>();

    /**
     * Runs a full non-debug app-token and login round trip instead of consulting the cache, so it
     * also refreshes the cached entry.
     */
    public static String getActualToken(Context ctx, RemoteServiceInfo info) throws BOSException, EASBizException {
        return login(ctx, info, false);
    }

    /**
     * Returns null until a login for this URL, account and user combination has succeeded.
     */
    public static String getCacheToken(Context ctx, RemoteServiceInfo info) {
        return tokenMap.get(getCacheTokenKey(ctx, info));
    }

    /**
     * True only when error_code is present and its string form is exactly "1"; a missing code, or
     * any other value such as 0 or "2", gives false.
     */
    public static boolean isNotLogin(Object returnData) {
        if (((Map) returnData).get("error_code") == null) { // 如果值为空
            return false;
        }
        if ("1".equals(((Map) returnData).get("error_code").toString())) {
            return true;
        }
        return false;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static String login(Context ctx, RemoteServiceInfo info, boolean isDebug) throws EASBizException, BOSException {
        String appToken = getAppToken(ctx, info, isDebug);
        try {
            String url = info.getServiceURL() + info.getLoginUrl();
            Map map = IERPOpenApiHelper.getLoginData(info, appToken);
            String param = Kson.getGson().toJson(map);
            String response = "";
            if (isDebug) {
                response = PwyDebugHelper.getPwyRespJson("ierplogin");
            } else {
                SSLClientConfig config = SSLClientConfig.custom().setConfig(ctx).build();
                response = HttpClientUtil.doPost1(url, param, config);
            }
            Map result = JSONObject.parseObject(response, Map.class);
            ResultInfo resultInfo = parseResult(ctx, result);
            if (!resultInfo.isSuccess()) {
                throw new IMException(IMException.ERRORMSG, new Object[] { resultInfo.getMsg() });
            }
            String accessToken = null;
            Map data = (Map) result.get("data");
            if (data != null) {
                accessToken = (String) data.get("access_token");
                tokenMap.put(getCacheTokenKey(ctx, info), accessToken);
            }
            return accessToken;
        } catch (Throwable e) {
            if (e.getCause() != null) {
                logger.error(e.getCause().getMessage(), e.getCause());
                throw new ServiceException(ServiceException.EPX_LOGIN_FAILURE, new Object[] { e.getCause().getMessage() });
            }
            logger.error(e.getMessage(), e);
            throw new ServiceException(ServiceException.EPX_LOGIN_FAILURE, new Object[] { e.getMessage() });
        }
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private static String getAppToken(Context ctx, RemoteServiceInfo info, boolean isDebug) throws EASBizException, BOSException {
        String url = "";
        String param = "";
        String response = "";
        // url and response are declared outside the try so the catch block can log them; response
        // stays empty when the failure happens before a reply arrives.
        try {
            url = info.getServiceURL() + info.getTokenUrl();
            Map<String, String> map = IERPOpenApiHelper.getAppTokenData(info);
            param = Kson.getGson().toJson(map);
            if (isDebug) {
                response = PwyDebugHelper.getPwyRespJson("ierpapptoken");
            } else {
                // 60000 ms is 60 seconds for connecting, for leasing a pooled connection and for
                // socket reads; the other calls here keep the config's defaults.
                SSLClientConfig config = SSLClientConfig.custom().setConfig(ctx).setConnectTimeout(60000).setConnectionRequestTimeout(60000).setSocketTimeout(60000).build();
                response = HttpClientUtil.doPost1(url, param, config);
            }
            Map result = JSONObject.parseObject(response, Map.class);
            ResultInfo resultInfo = parseResult(ctx, result);
            if (!resultInfo.isSuccess()) {
                throw new IMException(IMException.ERRORMSG, new Object[] { resultInfo.getMsg() });
            }
            String appToken = null;
            Map data = (Map) result.get("data");
            if (data != null) {
                appToken = (String) data.get("app_token");
            }
            return appToken;
        } catch (Throwable e) {
            // the request parameters carry the app secret and are not logged
            logger.error("getAppToken url:" + url + " response:" + response);
            if (e.getCause() != null) {
                logger.error(e.getCause().getMessage(), e.getCause());
                throw new ServiceException(ServiceException.EPX_GET_APPTOKEN_FAILURE, new Object[] { e.getCause().getMessage() });
            }
            logger.error(e.getMessage(), e);
            throw new ServiceException(ServiceException.EPX_GET_APPTOKEN_FAILURE, new Object[] { e.getMessage() });
        }
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static void logout(Context ctx, RemoteServiceInfo info, boolean isDebug) throws EASBizException, BOSException {
        try {
            String url = info.getServiceURL() + "/api/logout.do";
            Map map = IERPOpenApiHelper.getLogoutData(info.getAccessToken());
            String param = Kson.getGson().toJson(map);
            String response = "";
            if (isDebug) {
                response = PwyDebugHelper.getPwyRespJson("ierplogout");
            } else {
                SSLClientConfig config = SSLClientConfig.custom().setConfig(ctx).build();
                response = HttpClientUtil.doPost1(url, param, config);
            }
            Map result = JSONObject.parseObject(response, Map.class);
            ResultInfo resultInfo = parseResult(ctx, result);
            if (!resultInfo.isSuccess()) {
                throw new IMException(IMException.ERRORMSG, new Object[] { resultInfo.getMsg() });
            }
        } catch (Throwable e) {
            if (e.getCause() != null) {
                logger.error(e.getCause().getMessage(), e.getCause());
                throw new ServiceException(ServiceException.EPX_LOGOUT_FAILURE, new Object[] { e.getCause().getMessage() });
            }
            logger.error(e.getMessage(), e);
            throw new ServiceException(ServiceException.EPX_LOGOUT_FAILURE, new Object[] { e.getMessage() });
        }
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static void switchorg(Context ctx, RemoteServiceInfo info, boolean isDebug) throws EASBizException, BOSException {
        try {
            String url = info.getServiceURL() + "/kapi/app/bdm/switchorg?access_token=" + info.getAccessToken();
            Map map = IERPOpenApiHelper.getSwitchOrgData(info.getCompanyNumber());
            String param = Kson.getGson().toJson(map);
            String response = "";
            if (isDebug) {
                response = PwyDebugHelper.getPwyRespJson("ierpswitchorg");
            } else {
                SSLClientConfig config = SSLClientConfig.custom().setConfig(ctx).build();
                response = HttpClientUtil.doPost1(url, param, config);
            }
            Map result = JSONObject.parseObject(response, Map.class);
            String errorCode = (String) result.get("errorCode");
            String message = (String) result.get("message");
            if (!"0000".equals(errorCode)) {
                logger.error(response);
                throw new IMException(IMException.ERRORMSG, new Object[] { message });
            }
        } catch (Throwable e) {
            if (e.getCause() != null) {
                logger.error(e.getCause().getMessage(), e.getCause());
                throw new ServiceException(ServiceException.EPX_SWITCHORG_FAILURE, new Object[] { e.getCause().getMessage() });
            }
            logger.error(e.getMessage(), e);
            throw new ServiceException(ServiceException.EPX_SWITCHORG_FAILURE, new Object[] { e.getMessage() });
        }
    }

    @SuppressWarnings({ "rawtypes" })
    private static ResultInfo parseResult(Context ctx, Map result) {
        ResultInfo resultInfo = new ResultInfo();
        String state = (String) result.get("state");
        if ("success".equals(state)) {
            Map data = (Map) result.get("data");
            if (data == null) { // 如果正常返回值为空
                String errorMsg = IMUtils.getString("com.dornemex.eas.tm.im.common.comm.IMCommResource", "RetrueMsgError", ctx.getLocale());
                resultInfo.setStatus(0);
                resultInfo.setMsg(errorMsg);
            }
            String errorCode = (String) data.get("error_code");
            String errorDesc = (String) data.get("error_desc");
            if ("0".equals(errorCode)) {
                resultInfo.setStatus(0);
            } else {
                resultInfo.setStatus(2);
                resultInfo.setMsg(errorDesc);
            }
        } else {
            String errorCode = (String) result.get("errorCode");
            String message = (String) result.get("message");
            if ("0000".equals(errorCode)) {
                resultInfo.setStatus(0);
            } else {
                resultInfo.setStatus(2);
                resultInfo.setMsg(message);
            }
        }
        return resultInfo;
    }

    /**
     * Joins the three parts with underscores, so URL "U", account "A1" and user "bob" give
     * "U_A1_bob"; a null part becomes the text "null".
     */
    private static String getCacheTokenKey(Context ctx, RemoteServiceInfo info) {
        return info.getServiceURL() + "_" + info.getAccountId() + "_" + info.getUser();
    }

}
