// Stand-in for the platform's com.dornemex.shr.base.syssetting.web.dynamic.util.DynamicUtil: building page URLs.
package com.dornemex.shr.base.syssetting.web.dynamic.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class DynamicUtil
{
    /** url?k1=v1&k2=v2 with the values URL-encoded (UTF-8). */
    public static String assembleUrl(String url, Map<String, String> params)
    {
        StringBuilder sb = new StringBuilder(url);
        if (params != null) {
            char sep = url.indexOf('?') < 0 ? '?' : '&';
            for (Map.Entry<String, String> e : params.entrySet()) {
                sb.append(sep).append(e.getKey()).append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8));
                sep = '&';
            }
        }
        return sb.toString();
    }
}
