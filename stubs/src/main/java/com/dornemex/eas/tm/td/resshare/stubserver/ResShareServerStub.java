// Stand-in for the outside resource-share site the resource-share centre browses, served on this machine.
package com.dornemex.eas.tm.td.resshare.stubserver;

import com.dornemex.launcher.LocalHttp;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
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
 * resource's document) and "/easview?id=R" (the resource page); and those of ResShareNewUI, which
 * publishes a resource: "/create?type=T&name=…" (a new resource; {"id":…}), "/save?id=R&name=…"
 * (its texts and version) and the multipart POST "/upload" (id, version and a file part: "file1" a
 * file of the resource, "filejpg" its picture, "filedoc" its document; answers "ok"). Content is
 * added with addType, addResource and addFile, or kept in a content folder: content.json (types,
 * resources, file lists; written by hand for the types) and files/ (the files' bytes), read at start
 * and written on every change. Listens on 127.0.0.1; port 0 picks a free port. As a separate
 * server: {@code java … ResShareServerStub [port (6890)] [content folder (<tmp>/resshare)]}.
 */
@SuppressWarnings("unchecked")
public class ResShareServerStub
{
    private final Map<String, Map<String, Object>> types = new LinkedHashMap<String, Map<String, Object>>();
    private final Map<String, Map<String, Object>> resources = new LinkedHashMap<String, Map<String, Object>>();
    private final Map<String, List<Map<String, Object>>> files = new HashMap<String, List<Map<String, Object>>>();
    private final Map<String, byte[]> contents = new HashMap<String, byte[]>();
    private final File folder;
    private HttpServer http;

    /** A site serving only what is added to it. */
    public ResShareServerStub()
    {
        this.folder = null;
    }

    /** A site serving, and keeping, the content of the folder. */
    public ResShareServerStub(File folder) throws IOException
    {
        this.folder = folder;
        File index = new File(folder, "content.json");
        if (!index.isFile()) return;
        Map<String, Object> content = new Gson().fromJson(new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8), Map.class);
        for (Object t : listOf(content.get("types"))) types.put(String.valueOf(((Map) t).get("_id")), (Map<String, Object>) t);
        for (Object r : listOf(content.get("resources"))) resources.put(String.valueOf(((Map) r).get("_id")), (Map<String, Object>) r);
        if (content.get("files") instanceof Map)
            for (Map.Entry<String, Object> e : ((Map<String, Object>) content.get("files")).entrySet())
                files.put(e.getKey(), (List<Map<String, Object>>) (List) listOf(e.getValue()));
        File stored = new File(folder, "files");
        if (stored.isDirectory())
            try (java.util.stream.Stream<Path> walk = Files.walk(stored.toPath())) {
                for (Path f : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
                    Path rel = stored.toPath().relativize(f);
                    contents.put(URLDecoder.decode(rel.getName(0).toString(), StandardCharsets.UTF_8) + "/" + URLDecoder.decode(rel.getName(1).toString(), StandardCharsets.UTF_8) + "/"
                            + URLDecoder.decode(rel.getName(2).toString(), StandardCharsets.UTF_8), Files.readAllBytes(f));
                }
            }
    }

    /** Starts the site on the port and content folder the arguments give. */
    public static void main(String[] args) throws IOException
    {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 6890;
        File folder = new File(args.length > 1 ? args[1] : new File(System.getProperty("java.io.tmpdir"), "resshare").getPath());
        folder.mkdirs();
        ResShareServerStub site = new ResShareServerStub(folder).start(port);
        System.out.println("Resource-share site at " + site.getURL() + ", content in " + folder.getAbsolutePath());
    }

    public ResShareServerStub start(int port) throws IOException
    {
        http = LocalHttp.start(port, "/user/res", this::handle);
        return this;
    }

    public void stop()
    {
        if (http != null) http.stop(0);
    }

    /** The base URL the centre's setting eas.resshare.url takes. */
    public String getURL()
    {
        return LocalHttp.url(http) + "/user/res";
    }

    /** A resource type; pid is its parent type ("" for a root). */
    public synchronized void addType(String id, String name, String pid)
    {
        Map<String, Object> t = new LinkedHashMap<String, Object>();
        t.put("_id", id);
        t.put("name", name);
        t.put("pid", pid);
        types.put(id, t);
        store();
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
        store();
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
        if (!"-1".equals(version) && !"pic".equals(version)) files.computeIfAbsent(resId, k -> new ArrayList<Map<String, Object>>()).add(f);
        contents.put(resId + "/" + version + "/" + name, content);
        store();
    }

    /** Writes the content to the folder (when the site keeps one). */
    private void store()
    {
        if (folder == null) return;
        Map<String, Object> content = new LinkedHashMap<String, Object>();
        content.put("types", new ArrayList<Object>(types.values()));
        content.put("resources", new ArrayList<Object>(resources.values()));
        content.put("files", files);
        try {
            folder.mkdirs();
            Files.write(new File(folder, "content.json").toPath(), new Gson().toJson(content).getBytes(StandardCharsets.UTF_8));
            for (Map.Entry<String, byte[]> e : contents.entrySet()) {
                String[] key = e.getKey().split("/", 3);
                File f = new File(folder, "files/" + URLEncoder.encode(key[0], StandardCharsets.UTF_8) + "/" + URLEncoder.encode(key[1], StandardCharsets.UTF_8) + "/" + URLEncoder.encode(key[2], StandardCharsets.UTF_8));
                f.getParentFile().mkdirs();
                Files.write(f.toPath(), e.getValue());
            }
        } catch (IOException e) {
            throw new IllegalStateException("the content folder cannot be written: " + e, e);
        }
    }

    /** /create: a new resource of the type, with the texts sent; its id. */
    private synchronized Map<String, Object> create(Map<String, String> q)
    {
        Map<String, Object> reply = new HashMap<String, Object>();
        if (q.getOrDefault("name", "").length() == 0) {
            reply.put("error", "name is missing");
            return reply;
        }
        String id = q.getOrDefault("id", "").length() > 0 ? q.get("id") : java.util.UUID.randomUUID().toString().replace("-", "");
        addResource(q.getOrDefault("type", ""), id, q.get("name"), "", "0", today(), 0, q.getOrDefault("tags", ""), "");
        Map<String, Object> r = resources.get(id);
        r.put("scorec", 0);
        for (String k : new String[] { "profile", "uname", "easver", "tel", "cno" }) r.put(k, q.getOrDefault(k, ""));
        store();
        reply.put("id", id);
        return reply;
    }

    /** /save: the resource's texts and version as sent. */
    private synchronized Map<String, Object> save(Map<String, String> q)
    {
        Map<String, Object> reply = new HashMap<String, Object>();
        Map<String, Object> r = resources.get(q.get("id"));
        if (r == null) {
            reply.put("error", "no resource " + q.get("id"));
            return reply;
        }
        for (String k : new String[] { "name", "profile", "tags", "desc", "version" }) if (q.containsKey(k)) r.put(k, q.get(k));
        r.put("udate", today());
        store();
        reply.put("id", r.get("_id"));
        return reply;
    }

    /** /upload: a file part of a resource ("file1" a file of its version, "filejpg" its picture, "filedoc" its document). */
    private synchronized String upload(HttpExchange ex) throws IOException
    {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || type.indexOf("boundary=") < 0) return "not a multipart request";
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<String, String>();
        String part = null, fileName = null;
        byte[] content = null;
        for (String p : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = p.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = p.substring(0, head);
            String value = p.substring(head + 4, p.endsWith("\r\n") ? p.length() - 2 : p.length());
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            if (file.find()) {
                part = name.group(1);
                fileName = URLDecoder.decode(file.group(1), StandardCharsets.UTF_8);
                content = value.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                fields.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        Map<String, Object> r = resources.get(fields.get("id"));
        if (r == null) return "no resource " + fields.get("id");
        if (content == null) return "no file";
        if ("filedoc".equals(part)) {
            r.put("doc", fileName);
            addFile(fields.get("id"), fileName, "-1", content);
        } else if ("filejpg".equals(part)) {
            List<Object> pics = r.get("pic") instanceof List ? (List<Object>) r.get("pic") : new ArrayList<Object>();
            pics.add(fileName);
            r.put("pic", pics);
            addFile(fields.get("id"), fileName, "pic", content);
        } else {
            addFile(fields.get("id"), fileName, fields.getOrDefault("version", "0"), content);
        }
        return "ok";
    }

    private static String today()
    {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    private static List<Object> listOf(Object o)
    {
        return o instanceof List ? (List<Object>) o : new ArrayList<Object>();
    }

    private synchronized void handle(HttpExchange ex) throws IOException
    {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = LocalHttp.query(ex.getRequestURI().getRawQuery());
        byte[] body;
        String contentType = "application/json;charset=UTF-8";
        if (path.endsWith("/create") || path.endsWith("/save")) {
            body = json(path.endsWith("/create") ? create(q) : save(q));
        } else if (path.endsWith("/upload")) {
            body = upload(ex).getBytes(StandardCharsets.UTF_8);
            contentType = "text/plain;charset=UTF-8";
        } else if (path.endsWith("/dnload")) {
            String version = q.get("version");
            Map<String, Object> res = resources.get(q.get("id"));
            String name = "-1".equals(version) && res != null ? String.valueOf(res.get("doc")) : q.get("name");
            body = contents.get(q.get("id") + "/" + version + "/" + name);
            if (body == null) {
                LocalHttp.notFound(ex);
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
            LocalHttp.notFound(ex);
            return;
        }
        LocalHttp.send(ex, 200, contentType, body);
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
                ? Comparator.comparing(r -> ((Number) r.get("scores")).doubleValue())
                : Comparator.comparing(r -> (String) r.get("udate"));
        list.sort(order.reversed());
        return list;
    }

    private static byte[] json(Object o)
    {
        return new Gson().toJson(o).getBytes(StandardCharsets.UTF_8);
    }
}
