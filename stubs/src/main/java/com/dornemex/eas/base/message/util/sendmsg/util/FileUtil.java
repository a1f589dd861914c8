// Stand-in for the platform's com.dornemex.eas.base.message.util.sendmsg.util.FileUtil.
package com.dornemex.eas.base.message.util.sendmsg.util;

public class FileUtil
{
    public static boolean isExist(String path) { return path != null && new java.io.File(path).exists(); }
    public static boolean createFolder(String path) { return new java.io.File(path).mkdirs(); }
    public static boolean deleteFile(java.io.File f) { return f != null && f.delete(); }
}
