// Stand-in for the platform's com.dornemex.eas.base.uiframe.EasCloud.
package com.dornemex.eas.base.uiframe;

public class EasCloud
{
    // The client of the vendor cloud's account service; this install is bound to no cloud account,
    // so every call answers with an error code and no data.
    private static com.alibaba.fastjson.JSONObject refused()
    {
        com.alibaba.fastjson.JSONObject o = new com.alibaba.fastjson.JSONObject();
        o.put("errcode", 1);
        o.put("description", "no cloud account is bound to this installation");
        return o;
    }
    public static com.alibaba.fastjson.JSONObject cloudErpAccessToken(String userId, String productInstanceCode) { return refused(); }
    public static com.alibaba.fastjson.JSONObject getUserAuthCode(String accessToken) { return refused(); }
}
