// Stand-in for the platform's com.dornemex.eas.fm.common.FMIsqlFacadeFactory.
package com.dornemex.eas.fm.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;

public class FMIsqlFacadeFactory
{
    /** The facade of the context: runs a script in the platform's SQL dialect, each statement (ended by ";" at a line end) on its own. */
    public static IFMIsqlFacade getLocalInstance(Context ctx) throws BOSException
    {
        return sql -> {
            for (String s : sql.split(";\\s*(\\r?\\n|$)"))
                if (s.trim().length() > 0) com.dornemex.eas.util.app.DbUtil.execute(ctx, s);
        };
    }
    public static IFMIsqlFacade getRemoteInstance() throws BOSException { return getLocalInstance(null); }
}
