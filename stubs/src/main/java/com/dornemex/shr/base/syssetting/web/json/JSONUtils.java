// Stand-in for the platform's com.dornemex.shr.base.syssetting.web.json.JSONUtils: JSON answers of web handler actions.
package com.dornemex.shr.base.syssetting.web.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.dornemex.shr.base.syssetting.exception.SHRWebException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.servlet.http.HttpServletResponse;

public class JSONUtils
{
    private static final ThreadLocal<HttpServletResponse> RESPONSE = new ThreadLocal<HttpServletResponse>();

    /** Set by the handler host around an action call: the response SUCCESS/ERROR write to. */
    public static void setCurrentResponse(HttpServletResponse response) { if (response == null) RESPONSE.remove(); else RESPONSE.set(response); }
    public static HttpServletResponse getCurrentResponse() { return RESPONSE.get(); }

    public static String convertObjectToJson(Object o) { return JSON.toJSONString(o, SerializerFeature.WriteDateUseDateFormat, SerializerFeature.DisableCircularReferenceDetect); }

    /** Writes the object as JSON (UTF-8) to the response. */
    public static void writeJson(HttpServletResponse response, Object o) throws SHRWebException
    {
        if (response == null) throw new SHRWebException("no response to write to");
        try {
            response.setContentType("application/json;charset=UTF-8");
            response.setCharacterEncoding("UTF-8");
            response.getWriter().write(convertObjectToJson(o));
            response.getWriter().flush();
        } catch (IOException e) {
            throw new SHRWebException(e);
        }
    }
    /** Answers the current request with {"result":"success","data":data}. */
    public static void SUCCESS(Object data) throws SHRWebException
    {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("result", "success");
        m.put("data", data);
        writeJson(RESPONSE.get(), m);
    }
    /** Answers the current request with {"result":"error","summary":message}. */
    public static void ERROR(String message) throws SHRWebException
    {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("result", "error");
        m.put("summary", message);
        writeJson(RESPONSE.get(), m);
    }
}
