/*
 * Creates a tool's entry object at run time. It gathers the jars in the tool's directory and in
 * its lib subdirectory, plus an optional classes directory, builds a class loader over them and
 * instantiates the configured main class. The tool directory comes from ETSUtil.getToolPath, and
 * any failure yields null rather than an exception.
 */
package com.dornemex.eas.toolset.util;

import com.dornemex.eas.toolset.bean.EASTool;
import com.dornemex.eas.toolset.bean.ToolBean;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

/**
 * 动态加载工具：工具目录及其 lib 子目录下的 jar（和 classes 目录）进入类加载器，实例化入口类。
 */
public final class ClassUtil
{
    private ClassUtil()
    {
    }

    /** 入口类为 tool.info 的 mainClass；失败时返回 null。 */
    public static EASTool getEASToolInstanceDyn(ToolBean tool)
    {
        // A missing or blank mainClass gives null without touching the disk.
        if (tool == null || tool.getMainClass() == null || tool.getMainClass().trim().length() == 0)
            return null;
        try
        {
            List<URL> urls = new ArrayList<URL>();
            String path = ETSUtil.getToolPath(tool.getNumber());
            addJars(new File(path), urls);
            addJars(new File(path, "lib"), urls);
            File classes = new File(path, "classes");
            if (classes.isDirectory())
                urls.add(classes.toURI().toURL());
            // The parent is this class's own loader, so under the usual parent-first delegation,
            // classes already on the platform's class path, EASTool included, are used in place of
            // copies inside the tool's jars.
            ClassLoader loader = new URLClassLoader(urls.toArray(new URL[urls.size()]), ClassUtil.class.getClassLoader());
            // Passing true runs the class's static initializers here, inside the try.
            Class c = Class.forName(tool.getMainClass().trim(), true, loader);
            // The check is against the parent's EASTool, so a class that does not implement it
            // gives null instead of a ClassCastException.
            if (!EASTool.class.isAssignableFrom(c))
                return null;
            // Needs an accessible no-argument constructor; otherwise the reflective exception is
            // caught below and null is returned.
            return (EASTool) c.getDeclaredConstructor().newInstance();
        }
        catch (Throwable e)
        {
            // Throwable rather than Exception, so linkage errors from classes missing in a tool's
            // jars also end in null.
            e.printStackTrace();
            return null;
        }
    }

    private static void addJars(File dir, List<URL> urls) throws Exception
    {
        // listFiles gives null for a missing path or a plain file, so an absent lib directory adds
        // nothing; subdirectories are not searched.
        File[] fs = dir.listFiles();
        if (fs == null)
            return;
        for (int i = 0; i < fs.length; i++)
            if (fs[i].isFile() && fs[i].getName().toLowerCase().endsWith(".jar"))
                urls.add(fs[i].toURI().toURL());
    }
}
