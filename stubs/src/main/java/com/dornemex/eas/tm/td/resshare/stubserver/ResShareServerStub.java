// Stand-in for the outside resource-share site the resource-share centre browses, served on this machine.
package com.dornemex.eas.tm.td.resshare.stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the GET requests of ResShareCenterUI under /user/res: "?type=T" (the type, its child types
 * "mrs" and its resources "rs2", sorted by update time for s=1 and by score for s=2), "/view?id=R"
 * (the resource's files "fs" and ratings "ss"), "/search?type=T&q=Q" (resources of the type whose
 * name or tags hold Q), "/dnload?id=R&version=V&name=N" (a file's bytes; version -1 is the
 * resource's document) and "/easview?id=R" (the resource page). Content is added with addType,
 * addResource and addFile. Listens on 127.0.0.1; port 0 picks a free port.
 */
public class ResShareServerStub
{
    private final Map<String, Map<String, Object>> types = new LinkedHashMap<String, Map<String, Object>>();
    private final Map<String, Map<String, Object>> resources = new LinkedHashMap<String, Map<String, Object>>();
    private final Map<String, List<Map<String, Object>>> files = new HashMap<String, List<Map<String, Object>>>();
    private final Map<String, byte[]> contents = new HashMap<String, byte[]>();
    private HttpServer http;

    public ResShareServerStub start(int port) throws IOException
    {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/user/res", this::handle);
        http.start();
        return this;
    }

    public void stop()
    {
        if (http != null) http.stop(0);
    }

    /** The base URL the centre's setting eas.resshare.url takes. */
    public String getURL()
    {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/user/res";
    }

    /** A resource type; pid is its parent type ("" for a root). */
    public synchronized void addType(String id, String name, String pid)
    {
        Map<String, Object> t = new LinkedHashMap<String, Object>();
        t.put("_id", id);
        t.put("name", name);
        t.put("pid", pid);
        types.put(id, t);
    }

    /** A resource of a type, with its update time (yyyy-MM-dd), average score, tags and document name. */
    public synchronized void addResource(String type, String id, String name, String desc, String version, String udate, int score, String tags, String doc)
    {
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("type", type);
        r.put("_id", id);
        r.put("name", name);
        r.put("desc", desc);
        r.put("num", "0");
        r.put("udate", udate);
        r.put("version", version);
        r.put("scorec", 1);
        r.put("scores", score);
        r.put("tags", tags);
        r.put("doc", doc);
        r.put("profile", desc);
        r.put("uname", "share");
        resources.put(id, r);
    }

    /** A file of a resource (version "-1" names the resource's document). */
    public synchronized void addFile(String resId, String name, String version, byte[] content)
    {
        Map<String, Object> f = new LinkedHashMap<String, Object>();
        f.put("filename", name);
        f.put("ver", version);
        f.put("length", String.valueOf(content.length));
        f.put("uploadDate", "");
        f.put("aliases", name);
        if (!"-1".equals(version)) files.computeIfAbsent(resId, k -> new ArrayList<Map<String, Object>>()).add(f);
        contents.put(resId + "/" + version + "/" + name, content);
    }

    private synchronized void handle(HttpExchange ex) throws IOException
    {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        byte[] body;
        String contentType = "application/json;charset=UTF-8";
        if (path.endsWith("/dnload")) {
            String version = q.get("version");
            Map<String, Object> res = resources.get(q.get("id"));
            String name = "-1".equals(version) && res != null ? String.valueOf(res.get("doc")) : q.get("name");
            body = contents.get(q.get("id") + "/" + version + "/" + name);
            if (body == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            contentType = "application/octet-stream";
        } else if (path.endsWith("/easview")) {
            Map<String, Object> res = resources.get(q.get("id"));
            body = ("<html><body>" + (res == null ? "" : res.get("name") + ": " + res.get("desc")) + "</body></html>").getBytes(StandardCharsets.UTF_8);
            contentType = "text/html;charset=UTF-8";
        } else if (path.endsWith("/view")) {
            Map<String, Object> reply = new HashMap<String, Object>();
            reply.put("fs", files.getOrDefault(q.get("id"), new ArrayList<Map<String, Object>>()));
            reply.put("ss", new ArrayList<Object>());
            body = json(reply);
        } else if (path.endsWith("/search")) {
            String text = q.getOrDefault("q", "");
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> r : resourcesOf(q.get("type"), q.get("s")))
                if (String.valueOf(r.get("name")).contains(text) || String.valueOf(r.get("tags")).contains(text)) found.add(r);
            Map<String, Object> reply = new HashMap<String, Object>();
            reply.put("rs2", found);
            body = json(reply);
        } else if (path.endsWith("/user/res")) {
            Map<String, Object> type = types.get(q.get("type"));
            if (type == null) {
                body = "{}".getBytes(StandardCharsets.UTF_8);
            } else {
                List<Map<String, Object>> children = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> t : types.values()) if (type.get("_id").equals(t.get("pid"))) children.add(t);
                Map<String, Object> reply = new HashMap<String, Object>();
                reply.put("type", type);
                reply.put("mrs", children);
                reply.put("rs2", resourcesOf(q.get("type"), q.get("s")));
                body = json(reply);
            }
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** The resources of the type and of its child types; s=2 sorts by score, otherwise by update time, newest first. */
    private List<Map<String, Object>> resourcesOf(String type, String sort)
    {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> r : resources.values()) {
            for (String t = (String) r.get("type"); t != null && types.containsKey(t); t = (String) types.get(t).get("pid")) {
                if (t.equals(type)) {
                    list.add(r);
                    break;
                }
            }
        }
        Comparator<Map<String, Object>> order = "2".equals(sort)
                ? Comparator.comparing(r -> (Integer) r.get("scores"))
                : Comparator.comparing(r -> (String) r.get("udate"));
        list.sort(order.reversed());
        return list;
    }

    private static byte[] json(Object o)
    {
        return new Gson().toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw)
    {
        Map<String, String> m = new HashMap<String, String>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }
}
