/*
 * Wraps calls to the remote toolset facade for the client UI. Each method fetches the facade
 * afresh and turns local data into what the call needs, such as file contents or a single-page
 * list. On failure it prints the stack trace and answers false or null. downloadTool is the
 * exception: it throws, so the caller can show why an install failed. Client-side paths all hang
 * off ETSContext.getETSHome.
 */
package com.dornemex.eas.toolset.util;

import com.dornemex.eas.toolset.EasToolsetFacadeFactory;
import com.dornemex.eas.toolset.IEasToolsetFacade;
import com.dornemex.eas.toolset.bean.Customer;
import com.dornemex.eas.toolset.bean.ToolFilterBean;
import com.dornemex.eas.toolset.bean.ToolList;
import com.dornemex.eas.toolset.bean.UserBehaviorLog;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * 客户端对服务端门面（IEasToolsetFacade）的调用。失败时记录并返回 false/null，不向界面抛出。
 */
public final class ETSUtil
{
    private ETSUtil()
    {
    }

    private static IEasToolsetFacade facade() throws Exception
    {
        return EasToolsetFacadeFactory.getRemoteInstance();
    }

    public static String getToolPath(String toolNumber)
    {
        // For a home H and number T001 the result is H/tools/T001, the directory ClassUtil loads a
        // tool's jars from.
        return ETSContext.getETSHome() + "/tools/" + toolNumber;
    }

    /** 是否处于标准服务期内（由服务端取客户信息判定）；取不到时为否。 */
    public static boolean isOnService()
    {
        try
        {
            Customer c = facade().getCustomerInfo(ETSContext.getProductNumber());
            // A null Customer counts as not on service, as does any remote failure.
            return c != null && c.isOnService();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    public static void userBehaviorLog(String toolNumber, String toolName, String operation, String result, String message)
    {
        // The user name is left unset here; only the tool, operation, result, message and the
        // client clock's time are filled in.
        UserBehaviorLog log = new UserBehaviorLog();
        log.setToolNumber(toolNumber);
        log.setToolName(toolName);
        log.setOperation(operation);
        log.setResult(result);
        log.setMessage(message);
        log.setTime(System.currentTimeMillis());
        try
        {
            facade().userBehaviorLog(log);
        }
        catch (Exception e)
        {
            // Logging is best effort: a failure is printed but never reaches the caller.
            System.out.println("记录操作日志失败:" + e.getMessage());
        }
    }

    /** 服务器目录（相对服务器根）下的文件信息列表（FileBean）。 */
    public static List getFileInfoList(String path, boolean genMD5)
    {
        try
        {
            return facade().listDir(path, genMD5);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /** fileMap：键为 "文件名@服务器目录"，值为本地 File。 */
    public static boolean uploadToEASServer(Map fileMap)
    {
        try
        {
            // Keys pass through unchanged, in the same "name@directory" form that the server's
            // _upload splits at the last '@'.
            Map data = new HashMap();
            for (Iterator it = fileMap.entrySet().iterator(); it.hasNext();)
            {
                Map.Entry e = (Map.Entry) it.next();
                Object v = e.getValue();
                // File values are read into byte arrays so the remote call carries contents, not
                // local paths; other values are sent as they are.
                data.put(e.getKey(), v instanceof File ? FileUtil.fileToByte((File) v) : v);
            }
            return facade().upload(data);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    public static ToolList getToolListFromCloud(ToolFilterBean filter)
    {
        try
        {
            List l = facade().getToolListFromCloud(filter);
            // A ToolList already carries paging, and a null result is returned as null.
            if (l == null || l instanceof ToolList)
                return (ToolList) l;
            // A plain list is wrapped as one page holding everything; for example, 7 items give
            // page 1 of 1, page size 7, total 7.
            ToolList t = new ToolList();
            t.addAll(l);
            t.setCurPage(1);
            t.setTotalPage(1);
            t.setPageSize(l.size());
            t.setTotalCount(l.size());
            return t;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /** 下载安装包到 dir/编码.zip，md5 非空时校验。 */
    public static void downloadTool(String number, String md5, String dir) throws Exception
    {
        byte[] data = facade().downloadTool(number);
        // The checks run in order and each one throws, so nothing is written unless the package is
        // non-empty and, when an md5 is given, its hex digest matches ignoring case.
        if (data == null || data.length == 0)
            throw new Exception("下载安装包失败:" + number);
        if (md5 != null && md5.length() > 0 && !md5.equalsIgnoreCase(DigestUtils.md5Hex(data)))
            throw new Exception("安装包校验失败:" + number);
        if (!FileUtil.byteToFile(data, number + ".zip", dir))
            throw new Exception("保存安装包失败:" + number);
        // The download is counted only after the zip has been saved as dir/number.zip.
        facade().addDownloadTime(number);
    }

    public static boolean feedback(Map params)
    {
        try
        {
            return facade().feedback(params);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /** 服务端主版本可用时为真。 */
    public static boolean checkServerMainVersion()
    {
        try
        {
            // Any non-null version counts as available; the value itself is not compared here.
            return facade().getETSVersion() != null;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /** 客户端主程序（平台目录/lib/eastoolset.jar）的版本与服务端平台版本不同则按 MD5 下载替换；已最新或替换成功为真。 */
    public static boolean checkClientMainVersion()
    {
        try
        {
            File jar = new File(ETSContext.getETSHome() + "/lib/eastoolset.jar");
            String version = facade().getETSVersion();
            // Equal versions mean the local jar is current. A null server version, or a local jar
            // without a version, falls through to the MD5 exchange.
            if (version != null && version.equals(FileUtil.getJarVersion(jar)))
                return true;
            // A missing jar sends an empty digest, which never matches a real one.
            String md5 = jar.isFile() ? DigestUtils.md5Hex(FileUtil.fileToByte(jar)) : "";
            byte[] data = facade().updateClient(md5);
            // No data in return is treated as up to date.
            if (data == null || data.length == 0)
                return true;
            // Writes over the existing jar, under the same name in its own directory.
            return FileUtil.byteToFile(data, jar.getName(), jar.getParent());
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }
}
