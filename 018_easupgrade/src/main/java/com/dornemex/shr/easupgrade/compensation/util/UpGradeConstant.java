/*
 * Holds the migration constants: the connection number used to find the source database, the
 * description prefixes that mark migrated rows, and the path of the feature document. The path is
 * fixed once, when the class is loaded.
 */
package com.dornemex.shr.easupgrade.compensation.util;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * 薪酬数据迁移的常量。功能说明文档的位置是设置 shr.easupgrade.docDir（默认 Web 根即类路径上
 * addon/shreasupgrade/web/resource 的文件夹，员工迁移指南所在；不在类路径上时 当前目录/addon/shreasupgrade/web/resource）。
 */
public final class UpGradeConstant
{
    /** 源数据库连接的编码 */
    public static final String CONNECTION_NUMBER = "EasSysDB";
    /** 历史薪酬数据的描述标记 */
    public static final String CMP_DESCRIPTION = "EAS HR历史薪酬数据迁移";
    /** 定调薪数据的描述标记 */
    public static final String ADJ_DESCRIPTION = "EASHR定调薪数据迁移";
    /** 功能说明文档 */
    public static final String DESC_PATH = System.getProperty("shr.easupgrade.docDir", webResourceDir()) + File.separator + "薪酬数据迁移功能说明.pdf";

    /**
     * Called while DESC_PATH is initialised even when shr.easupgrade.docDir is set, because the
     * default argument is evaluated first.
     */
    private static String webResourceDir()
    {
        URL dir = UpGradeConstant.class.getClassLoader().getResource("addon/shreasupgrade/web/resource");
        try
        {
            // Only a file URL can become a path. A resource inside a jar, or a URI that cannot be
            // converted, falls through to the working-directory path.
            if (dir != null && "file".equals(dir.getProtocol()))
                return new File(dir.toURI()).getPath();
        }
        catch (URISyntaxException e)
        {
        }
        return System.getProperty("user.dir") + File.separator + "addon/shreasupgrade/web/resource";
    }

    private UpGradeConstant()
    {
    }
}
