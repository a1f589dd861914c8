/*
 * Gives static access to the client's environment settings, read fresh on every call, plus one
 * in-memory flag recording whether this session passed the administrator check.
 */
package com.dornemex.eas.toolset.util;

import com.dornemex.launcher.ServerBoot;

import java.io.File;

/**
 * 服务工具平台客户端的运行环境。
 * 设置（系统属性）：eas.toolset.home 平台目录（服务端启动 ServerBoot 默认设为 EAS_HOME/eastoolset；未设时 当前目录/eastoolset），eas.toolset.platVersion 平台版本，
 * eas.toolset.networkMode 网络模式（0 离线，1 在线；默认 0），eas.toolset.productNumber 产品编码。
 * 平台版本、网络模式、产品编码无系统属性时取 eas.properties。
 */
public final class ETSContext
{
    /**
     * Held only in memory, so it is false again whenever the JVM restarts.
     */
    private static boolean adminAccess = false;

    private ETSContext()
    {
    }

    public static String getETSHome()
    {
        // Backslashes become slashes because callers build paths by appending '/' segments, as
        // ETSUtil.getToolPath and MapDBUtil do.
        return System.getProperty("eas.toolset.home", new File(System.getProperty("user.dir"), "eastoolset").getPath()).replace('\\', '/');
    }

    public static String getPlatVersion()
    {
        return ServerBoot.setting("eas.toolset.platVersion", "8.5");
    }

    public static int getClientNetworkMode()
    {
        // A non-numeric setting throws NumberFormatException to the caller.
        return Integer.parseInt(ServerBoot.setting("eas.toolset.networkMode", "0"));
    }

    public static String getProductNumber()
    {
        return ServerBoot.setting("eas.toolset.productNumber", "");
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
