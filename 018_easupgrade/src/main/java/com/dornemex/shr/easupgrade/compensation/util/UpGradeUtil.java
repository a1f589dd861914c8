/*
 * Guards and connection helpers for the migration. The two check methods refuse mapping edits once
 * migration records exist, and they turn any lookup failure into the same web exception type so
 * the screens see one kind of error. getOuterConnection finds the stored connection by number,
 * builds its JDBC URL through getJdbcUrl and opens it. The caller owns the returned connection and
 * must close it, as the migration bean does with try-with-resources.
 */
package com.dornemex.shr.easupgrade.compensation.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.launcher.ServerBoot;
import com.dornemex.shr.base.syssetting.exception.ShrWebBizException;
import com.dornemex.shr.easupgrade.compensation.AdjRecordFactory;
import com.dornemex.shr.easupgrade.compensation.InterfaceCmpUpGradeException;
import com.dornemex.shr.easupgrade.compensation.SchemeRecordFactory;
import com.dornemex.shr.easupgrade.compensation.UpGradeConnectionCollection;
import com.dornemex.shr.easupgrade.compensation.UpGradeConnectionFactory;
import com.dornemex.shr.easupgrade.compensation.UpGradeConnectionInfo;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * 薪酬数据迁移的工具：迁移状态检查与源数据库（EAS HR）连接。
 */
public final class UpGradeUtil
{
    private UpGradeUtil()
    {
    }

    /** 历史薪酬数据已迁移时不允许再改方案映射。 */
    public static void checkHasCmpUpGraded() throws ShrWebBizException
    {
        try
        {
            // An empty filter asks whether any record at all exists.
            if (SchemeRecordFactory.getRemoteInstance().exists(""))
                throw new ShrWebBizException("历史薪酬数据已迁移，不能再修改方案映射");
        }
        catch (ShrWebBizException e)
        {
            // Rethrown as is, so the general handler below does not wrap its message again.
            throw e;
        }
        catch (Exception e)
        {
            // Any other failure, such as a lookup error, is reported with its message.
            throw new ShrWebBizException(e.getMessage());
        }
    }

    /** 历史薪酬或定调薪数据已迁移时不允许再改项目映射。 */
    public static void checkHasUpGraded() throws ShrWebBizException
    {
        // Scheme records are checked first, so when both kinds exist the scheme message is the one
        // shown.
        checkHasCmpUpGraded();
        try
        {
            if (AdjRecordFactory.getRemoteInstance().exists(""))
                throw new ShrWebBizException("定调薪数据已迁移，不能再修改项目映射");
        }
        catch (ShrWebBizException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new ShrWebBizException(e.getMessage());
        }
    }

    /** 源数据库的 JDBC 地址；设置 shr.easupgrade.jdbcUrl（eas.properties，系统属性优先）给出时用它（如指向本机的库）。 */
    public static String getJdbcUrl(String dbType, String ip, String port, String instance)
    {
        String url = ServerBoot.setting("shr.easupgrade.jdbcUrl", null);
        // A configured URL overrides every stored field, including the database type.
        if (url != null)
            return url;
        if ("SQLServer".equalsIgnoreCase(dbType))
            return "jdbc:sqlserver://" + ip + ":" + port + ";databaseName=" + instance;
        if ("DB2".equalsIgnoreCase(dbType))
            return "jdbc:db2://" + ip + ":" + port + "/" + instance;
        return "jdbc:oracle:thin:@" + ip + ":" + port + ":" + instance;
    }

    /** 按编码（EasSysDB）取已配置的源数据库连接并连接。 */
    public static Connection getOuterConnection(Context ctx, String number) throws BOSException, InterfaceCmpUpGradeException
    {
        // Single quotes in the number are doubled so it stays one string literal in the OQL
        // filter.
        UpGradeConnectionCollection col = UpGradeConnectionFactory.getLocalInstance(ctx).getUpGradeConnectionCollection("where number = '" + number.replace("'", "''") + "'");
        if (col == null || col.size() == 0)
            throw new InterfaceCmpUpGradeException(InterfaceCmpUpGradeException.NO_CONNECTION);
        // If several connections share the number, the first one returned is used.
        UpGradeConnectionInfo info = col.get(0);
        try
        {
            return DriverManager.getConnection(getJdbcUrl(info.getDBType() == null ? null : info.getDBType().getValue(), info.getIP(),
                    String.valueOf(info.getPort()), info.getInstance()), info.getUsername(), info.getPassword());
        }
        catch (Exception e)
        {
            // Any failure, from a malformed URL to a refused login, becomes CONNECT_ERROR carrying
            // the driver's message.
            throw new InterfaceCmpUpGradeException(InterfaceCmpUpGradeException.CONNECT_ERROR, new Object[] { e.getMessage() });
        }
    }
}
