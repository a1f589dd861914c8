// Stand-in for the outside e-declaration service (the tax cloud's direct declaration API), served on this machine.
package com.dornemex.eas.tm.td.directdeclare.stubserver;

import com.dornemex.launcher.LocalHttp;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Answers the calls TePwyHelper and the Te*PwyService classes make: /api/getAppToken.do (app id and
 * secret), /api/login.do (app token), /api/logout.do, and /kapi/app/tsate/interface?access_token=…
 * (declarations and result queries). Replies are the JSON shapes the helpers parse. A declaration
 * (any tranid but "sbjgcx") is accepted under its transeq; a result query answers "0000" for an
 * accepted transeq and "0002" otherwise; tax periods (skssqq, skssqz) must be yyyyMMdd dates, else
 * "0003". Listens on 127.0.0.1; port 0 picks a free port.
 */
public class TeServerStub
{
    private final String appId;
    private final String appSecret;
    private final Set<String> appTokens = Collections.synchronizedSet(new HashSet<String>());
    private final Set<String> accessTokens = Collections.synchronizedSet(new HashSet<String>());
    private final Set<String> declared = Collections.synchronizedSet(new HashSet<String>());
    private final List<Map> requests = Collections.synchronizedList(new ArrayList<Map>());
    private HttpServer http;

    public TeServerStub(String appId, String appSecret)
    {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public TeServerStub start(int port) throws IOException
    {
        http = LocalHttp.start(port, "/", this::handle);
        return this;
    }

    public void stop()
    {
        if (http != null) http.stop(0);
    }

    /** The base URL the service settings (TeService.serviceURL) point at. */
    public String getURL()
    {
        return LocalHttp.url(http);
    }

    /** Marks a declaration as accepted, as one sent earlier would be. */
    public void accept(String transeq)
    {
        declared.add(transeq);
    }

    /** The interface requests received, as parsed JSON maps. */
    public List<Map> getRequests()
    {
        return new ArrayList<Map>(requests);
    }

    /** Access tokens still logged on. */
    public int getSessionCount()
    {
        return accessTokens.size();
    }

    private void handle(HttpExchange ex) throws IOException
    {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map req = body.trim().length() == 0 ? new HashMap() : new Gson().fromJson(body, Map.class);
        Map<String, Object> reply;
        if (path.endsWith("/api/getAppToken.do")) {
            if (appId.equals(req.get("appId")) && appSecret.equals(req.get("appSecuret"))) {
                String token = UUID.randomUUID().toString();
                appTokens.add(token);
                reply = data("0", "", "app_token", token);
            } else {
                reply = data("1", "invalid app", null, null);
            }
        } else if (path.endsWith("/api/login.do")) {
            if (appTokens.contains(req.get("apptoken")) && req.get("user") != null) {
                String token = UUID.randomUUID().toString();
                accessTokens.add(token);
                reply = data("0", "", "access_token", token);
            } else {
                reply = data("2", "not logged on", null, null);
            }
        } else if (path.endsWith("/api/logout.do")) {
            accessTokens.remove(req.get("access_token"));
            reply = data("0", "", null, null);
        } else if (path.endsWith("/kapi/app/tsate/interface")) {
            reply = new HashMap<String, Object>();
            String query = ex.getRequestURI().getQuery();
            String token = query != null && query.startsWith("access_token=") ? query.substring("access_token=".length()) : null;
            if (!accessTokens.contains(token)) {
                reply.put("errorCode", "0001");
                reply.put("message", "invalid access token");
            } else {
                requests.add(req);
                String transeq = String.valueOf(req.get("transeq"));
                if (!isDate(req.get("skssqq")) || !isDate(req.get("skssqz"))) {
                    reply.put("errorCode", "0003");
                    reply.put("message", "invalid tax period");
                } else if ("sbjgcx".equals(req.get("tranid"))) {
                    boolean ok = declared.contains(transeq);
                    reply.put("errorCode", ok ? "0000" : "0002");
                    reply.put("message", ok ? "declared" : "no declaration " + transeq);
                } else {
                    declared.add(transeq);
                    reply.put("errorCode", "0000");
                    reply.put("message", "accepted");
                }
            }
        } else {
            LocalHttp.notFound(ex);
            return;
        }
        LocalHttp.send(ex, 200, "application/json;charset=UTF-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> data(String code, String desc, String key, String value)
    {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("error_code", code);
        data.put("error_desc", desc);
        if (key != null) data.put(key, value);
        Map<String, Object> reply = new HashMap<String, Object>();
        reply.put("data", data);
        return reply;
    }

    private static boolean isDate(Object v)
    {
        if (!(v instanceof String) || !((String) v).matches("\\d{8}")) return false;
        try {
            java.time.LocalDate.parse((String) v, java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
