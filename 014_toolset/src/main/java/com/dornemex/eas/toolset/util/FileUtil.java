/*
 * Provides small file helpers shared by client and server code: whole-file reads and writes,
 * recursive delete, UTF-8 text loading, reading a jar's manifest version and zip extraction. Most
 * methods print I/O errors and answer null or false instead of throwing, so callers must check the
 * results.
 */
package com.dornemex.eas.toolset.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;

/**
 * 文件读写、删除与解压。
 */
public final class FileUtil
{
    private FileUtil()
    {
    }

    public static byte[] fileToByte(File f)
    {
        try
        {
            // Reads the whole file into memory; a missing or unreadable file gives null.
            return Files.readAllBytes(f.toPath());
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /** 把数据写成 dir/fileName，目录不存在时创建。 */
    public static boolean byteToFile(byte[] data, String fileName, String dir)
    {
        File d = new File(dir);
        // Missing parent directories are created first, and an existing file is replaced.
        if (!d.exists())
            d.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(d, fileName)))
        {
            out.write(data);
            return true;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /** 删除文件或整个目录。 */
    public static boolean deleteFile(String path)
    {
        return deleteFile(new File(path));
    }

    public static boolean deleteFile(File f)
    {
        // A missing path reports false.
        if (!f.exists())
            return false;
        // Children are deleted depth first. Only the result of deleting f itself is returned, and
        // that fails while anything inside it remains.
        File[] children = f.listFiles();
        if (children != null)
            for (int i = 0; i < children.length; i++)
                deleteFile(children[i]);
        return f.delete();
    }

    /** 读文本文件（UTF-8）；文件不存在时返回 null。keepLineBreak 为 false 时各行直接相连。 */
    public static String loadStrFromFile(String path, boolean keepLineBreak)
    {
        File f = new File(path);
        if (!f.isFile())
            return null;
        StringBuffer sb = new StringBuffer();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)))
        {
            String line;
            while ((line = r.readLine()) != null)
            {
                // Lines are joined with '\n' only between them, so "a\nb\n" yields "a\nb" when
                // keeping breaks and "ab" otherwise.
                if (keepLineBreak && sb.length() > 0)
                    sb.append('\n');
                sb.append(line);
            }
            return sb.toString();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /** jar 包清单中的版本（Implementation-Version）；文件不存在、不可读或未记版本时返回 null。 */
    public static String getJarVersion(File jar)
    {
        if (!jar.isFile())
            return null;
        try (JarFile j = new JarFile(jar))
        {
            Manifest m = j.getManifest();
            // A jar without a manifest, or a manifest without Implementation-Version, gives null.
            return m == null ? null : m.getMainAttributes().getValue(Attributes.Name.IMPLEMENTATION_VERSION);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean unzip(String zipPath, String destDir)
    {
        ZipFile zip = null;
        try
        {
            zip = new ZipFile(zipPath);
            return unzip(zip, destDir);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return false;
        }
        finally
        {
            // The zip is closed even when extraction fails; an error on close is ignored.
            if (zip != null)
                try
                {
                    zip.close();
                }
                catch (IOException e)
                {
                }
        }
    }

    /** 解压到 destDir；条目路径落在目标目录之外时整体失败。 */
    public static boolean unzip(ZipFile zip, String destDir)
    {
        try
        {
            // Canonical form resolves ".." and symbolic links, so the containment check below
            // compares real paths.
            File dest = new File(destDir).getCanonicalFile();
            dest.mkdirs();
            for (Enumeration en = zip.getEntries(); en.hasMoreElements();)
            {
                ZipEntry entry = (ZipEntry) en.nextElement();
                File f = new File(dest, entry.getName()).getCanonicalFile();
                // Appending the separator stops a sibling that shares the prefix from passing:
                // with dest /d, an entry "../d2/x" becomes /d2/x and is refused. Files extracted
                // before such an entry stay on disk.
                if (!f.getPath().startsWith(dest.getPath() + File.separator))
                    return false;
                if (entry.isDirectory())
                {
                    f.mkdirs();
                    continue;
                }
                // Parents are created here too because an archive need not list directory entries
                // before their files.
                f.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(f))
                {
                    byte[] buf = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1.
                    for (int n; (n = in.read(buf)) > 0;)
                        out.write(buf, 0, n);
                }
            }
            return true;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return false;
        }
    }
}
