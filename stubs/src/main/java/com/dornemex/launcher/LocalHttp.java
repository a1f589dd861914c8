// Helper of the stand-in (no platform class): the HTTP server that the replacements of outside servers and host pages listen
// with on this machine, and what their handlers share (a query's parameters, a reply).
package com.dornemex.launcher;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class LocalHttp
{
    private LocalHttp()
    {
    }

    /** A started server on this machine (127.0.0.1; port 0: a free one) handing the requests under the path to the handler. */
    public static HttpServer start(int port, String path, HttpHandler handler) throws IOException
    {
        return start(InetAddress.getLoopbackAddress(), port, path, handler);
    }

    public static HttpServer start(InetAddress host, int port, String path, HttpHandler handler) throws IOException
    {
        HttpServer http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext(path, handler);
        http.start();
        return http;
    }

    /** The address of a server started on 127.0.0.1: http://127.0.0.1:port. */
    public static String url(HttpServer http)
    {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The parameters of a query string or form body, decoded (none for null). */
    public static Map<String, String> query(String raw)
    {
        Map<String, String> m = new HashMap<String, String>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Answers the body with the status and content type. */
    public static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException
    {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Answers 404 without a body. */
    public static void notFound(HttpExchange ex) throws IOException
    {
        ex.sendResponseHeaders(404, -1);
        ex.close();
    }
}
