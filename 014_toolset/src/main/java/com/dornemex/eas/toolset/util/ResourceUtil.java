/*
 * Loads an image icon by name, preferring a file in the given directory over the bundled resource
 * of the same name.
 */
package com.dornemex.eas.toolset.util;

import java.io.File;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * 图片资源：先找平台目录下的文件，再找类路径（com/dornemex/eas/toolset/images/）。
 */
public final class ResourceUtil
{
    private ResourceUtil()
    {
    }

    /** 找不到时返回 null。 */
    public static ImageIcon getImageRes(String dir, String name)
    {
        File f = new File(dir, name);
        // A file on disk wins, so images can be replaced without rebuilding the jar.
        if (f.isFile())
            return new ImageIcon(f.getPath());
        URL url = ResourceUtil.class.getResource("/com/dornemex/eas/toolset/images/" + name);
        return url == null ? null : new ImageIcon(url);
    }
}
