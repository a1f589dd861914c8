/*
 * Fetches the full body of an HTTP URL, used for tool icons and screenshots, and gives null rather
 * than throwing.
 */
package com.dornemex.eas.toolset.util;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 取网络图片（工具图标、截图）。
 */
public final class HttpUtil
{
    private HttpUtil()
    {
    }

    /** 读取 url 的内容；失败时返回 null。 */
    public static byte[] getImageBytes(String url)
    {
        if (url == null || url.trim().length() == 0)
            return null;
        try
        {
            HttpURLConnection conn = (HttpURLConnection) new URL(url.trim()).openConnection();
            // Five seconds to connect and ten to read, so a slow image host cannot hold up the
            // caller indefinitely.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            // Only status 200 counts; any other response gives null without the body being read.
            if (conn.getResponseCode() != 200)
                return null;
            try (InputStream in = conn.getInputStream())
            {
                return in.readAllBytes();
            }
        }
        catch (Exception e)
        {
            System.out.println("获取图片失败:" + url + " " + e.getMessage());
            return null;
        }
    }
}
