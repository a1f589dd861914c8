// Stand-in for the platform's com.dornemex.shr.compensation.util.CmpUtils: compensation helpers (context, queries).
package com.dornemex.shr.compensation.util;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.shr.base.syssetting.context.SHRContext;
import java.sql.SQLException;

public class CmpUtils
{
    /** The server context of the current user. */
    public static Context getCtx() { return SHRContext.getInstance().getContext(); }
    /** Runs a query on the server database. */
    public IRowSet exeQuerySql(String sql) throws SQLException
    {
        try {
            return DbUtil.executeQuery(getCtx(), sql);
        } catch (BOSException e) {
            throw new SQLException(e.getMessage(), e);
        }
    }
}
