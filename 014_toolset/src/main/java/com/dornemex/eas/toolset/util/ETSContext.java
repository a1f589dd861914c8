package com.dornemex.eas.toolset.util;

import java.io.File;

/**
 * 服务工具平台客户端的运行环境。
 * 设置（系统属性）：eas.toolset.home 平台目录（默认 当前目录/eastoolset），eas.toolset.platVersion 平台版本，
 * eas.toolset.networkMode 网络模式（0 离线，1 在线；默认 0），eas.toolset.productNumber 产品编码。
 */
public final class ETSContext
{
    private static boolean adminAccess = false;

    private ETSContext()
    {
    }

    public static String getETSHome()
    {
        return System.getProperty("eas.toolset.home", new File(System.getProperty("user.dir"), "eastoolset").getPath()).replace('\\', '/');
    }

    public static String getPlatVersion()
    {
        return System.getProperty("eas.toolset.platVersion", "8.5");
    }

    public static int getClientNetworkMode()
    {
        return Integer.getInteger("eas.toolset.networkMode", 0).intValue();
    }

    public static String getProductNumber()
    {
        return System.getProperty("eas.toolset.productNumber", "");
    }

    /** 本次会话是否已通过 administrator 验证。 */
    public static boolean isAdminAccess()
    {
        return adminAccess;
    }

    public static void setAdminAccess(boolean b)
    {
        adminAccess = b;
    }
}
