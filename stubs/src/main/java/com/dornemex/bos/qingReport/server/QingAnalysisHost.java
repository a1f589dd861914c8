// Stand-in for the platform's BI analysis host: the web portal's page /easweb/bos/qing-analysis/controller-index.do, served on this machine.
package com.dornemex.bos.qingReport.server;

import com.dornemex.bos.Context;
import com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.Field;
import com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.QingData;
import com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.QingFieldType;
import com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.QingMeta;
import com.dornemex.launcher.LocalHttp;
import com.dornemex.launcher.ServerBoot;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Map;

/**
 * The portal's analysis page: it makes the data provider the request names (className, made with the server's
 * context) and shows the view the provider serves for the request's tag and bizTag (getMeta, getData from the
 * first row, dispose) as an HTML table, hidden fields left out. It runs in the server's process on the address of
 * the setting eas.portal.url (port 0: a free port), and starts the first time the portal is asked for an address.
 */
public class QingAnalysisHost
{
    public static final String PAGE = "/easweb/bos/qing-analysis/controller-index.do";
    private static final int MAX_ROWS = 1000;
    private static HttpServer http;
    private static String base;

    /** Starts the host on the address once; answers the address it serves (the given one where it cannot bind there). */
    public static synchronized String start(String url)
    {
        if (http != null) return base;
        URI u = URI.create(url);
        try {
            http = LocalHttp.start(InetAddress.getByName(u.getHost()), Math.max(u.getPort(), 0), PAGE, QingAnalysisHost::handle);
        } catch (IOException e) {
            return url;
        }
        base = u.getScheme() + "://" + u.getHost() + ":" + http.getAddress().getPort();
        return base;
    }

    private static void handle(HttpExchange ex) throws IOException
    {
        int status = 200;
        String html;
        try {
            html = page(LocalHttp.query(ex.getRequestURI().getRawQuery()));
        } catch (Exception e) {
            Throwable t = e instanceof InvocationTargetException ? e.getCause() : e;
            status = 500;
            html = "<html><body>" + escape(String.valueOf(t)) + "</body></html>";
        }
        LocalHttp.send(ex, status, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The view of the request's provider, tag and bizTag. */
    static String page(Map<String, String> q) throws Exception
    {
        Class<?> c = Class.forName(q.get("className"));
        Object provider = c.getConstructor(Context.class).newInstance(ServerBoot.getClientContext());
        String tag = q.get("tag"), bizTag = q.get("bizTag");
        QingMeta meta = (QingMeta) c.getMethod("getMeta", String.class, String.class).invoke(provider, tag, bizTag);
        QingData data = (QingData) c.getMethod("getData", String.class, String.class, int.class, int.class).invoke(provider, tag, bizTag, 0, MAX_ROWS);
        c.getMethod("dispose", String.class, String.class).invoke(provider, tag, bizTag);
        StringBuilder b = new StringBuilder("<html><body><table border=\"1\"><tr>");
        for (Field f : meta.getColumns())
            if (!f.isHide()) b.append("<th>").append(escape(f.getAlias() == null ? f.getName() : f.getAlias())).append("</th>");
        b.append("</tr>");
        for (Object[] row : data.getRows()) {
            b.append("<tr>");
            for (Field f : meta.getColumns()) {
                if (f.isHide()) continue;
                Integer i = data.getDataindex().get(f.getName());
                b.append("<td>").append(escape(text(f, i == null ? null : row[i]))).append("</td>");
            }
            b.append("</tr>");
        }
        return b.append("</table></body></html>").toString();
    }

    /** A value as shown: dates (sent as milliseconds) as dates, others as they are. */
    private static String text(Field f, Object v)
    {
        if (v instanceof Number && f.getFieldType() == QingFieldType.Date.toNumber()) return new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(((Number) v).longValue()));
        if (v instanceof Number && f.getFieldType() == QingFieldType.DateTime.toNumber()) return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(((Number) v).longValue()));
        return v == null ? "" : v.toString();
    }

    private static String escape(String s)
    {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
