/*
 * Builds the request bodies for the remote app-token, login, logout and org-switch calls as maps
 * that callers serialize to JSON. Each value passes through CommUtil.isNull first. Key names are
 * sent exactly as written, so renaming one changes the request the remote side receives.
 */
package com.dornemex.eas.tm.im.common.comm.service.util;

import com.dornemex.eas.tm.im.common.comm.RemoteServiceInfo;

import java.util.HashMap;
import java.util.Map;

public class IERPOpenApiHelper {

    @SuppressWarnings({ "rawtypes" })
    public static Map getAppTokenData(RemoteServiceInfo info) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("appId", CommUtil.isNull(info.getAppId()));
        map.put("appSecuret", CommUtil.isNull(info.getAppSecuret()));
        map.put("tenantid", CommUtil.isNull(info.getTenantid()));
        map.put("accountId", CommUtil.isNull(info.getAccountId()));
        map.put("language", CommUtil.isNull(info.getLanguage()));
        return map;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static Map getLoginData(RemoteServiceInfo info, String appToken) {
        Map map = new HashMap();
        map.put("user", CommUtil.isNull(info.getUser()));
        map.put("tenantid", CommUtil.isNull(info.getTenantid()));
        map.put("apptoken", CommUtil.isNull(appToken));
        map.put("accountId", CommUtil.isNull(info.getAccountId()));
        // info must carry a user type, because its value is read directly.
        map.put("usertype", CommUtil.isNull(info.getUserType().getValue()));
        return map;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static Map getLogoutData(String access_token) {
        Map map = new HashMap();
        map.put("access_token", CommUtil.isNull(access_token));
        return map;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static Map getSwitchOrgData(String orgNumber) {
        Map map = new HashMap();
        map.put("orgNumber", CommUtil.isNull(orgNumber));
        return map;
    }
}
