// Stand-in for the platform's com.dornemex.eas.csinterface.syncdatabase.SQLFacadeFactory: the data-sync SQL facade factory.
package com.dornemex.eas.csinterface.syncdatabase;

import com.dornemex.bos.BOSException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class SQLFacadeFactory
{
    public static ISQLFacade getRemoteInstance() throws BOSException { return new SQLFacade(); }
    public static ISQLFacade getLocalInstance(com.dornemex.bos.Context ctx) throws BOSException { return new SQLFacade(); }

    /** Tests a connection to a database: JDBC URL by type (Oracle, SQLServer, DB2), or the setting shr.easupgrade.jdbcUrl (the
     *  HR upgrade's source database on this machine, as UpGradeUtil reads it) when given. */
    static class SQLFacade implements ISQLFacade
    {
        public boolean DBConnection(String dbType, String ip, String port, String dbName, String userName, String password) throws BOSException
        {
            String url = com.dornemex.launcher.ServerBoot.setting("shr.easupgrade.jdbcUrl", null);
            if (url == null) {
                if ("SQLServer".equalsIgnoreCase(dbType)) url = "jdbc:sqlserver://" + ip + ":" + port + ";databaseName=" + dbName;
                else if ("DB2".equalsIgnoreCase(dbType)) url = "jdbc:db2://" + ip + ":" + port + "/" + dbName;
                else url = "jdbc:oracle:thin:@" + ip + ":" + port + ":" + dbName;
            }
            try (Connection c = DriverManager.getConnection(url, userName, password)) {
                return c.isValid(5);
            } catch (SQLException e) {
                throw new BOSException("connection failed: " + e.getMessage(), e);
            }
        }
    }
}
