// Stand-in for the platform's com.dornemex.eas.fm.common.FMIsqlFacadeFactory.
package com.dornemex.eas.fm.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;

public class FMIsqlFacadeFactory
{
    /** The facade of the context: each statement runs on its own on the server's database. */
    public static IFMIsqlFacade getLocalInstance(Context ctx) throws BOSException
    {
        return sql -> {
            try (java.sql.Connection c = com.dornemex.launcher.ServerBoot.getConnection(); java.sql.Statement st = c.createStatement()) {
                st.execute(sql);
            } catch (java.sql.SQLException e) {
                throw new BOSException(e);
            }
        };
    }
    public static IFMIsqlFacade getRemoteInstance() throws BOSException { return getLocalInstance(null); }
}
