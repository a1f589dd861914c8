// Stand-in for the platform's com.dornemex.shr.base.syssetting.context.SHRContext: the web session access to the server context.
package com.dornemex.shr.base.syssetting.context;

import com.dornemex.bos.Context;
import com.dornemex.launcher.ServerBoot;

public class SHRContext
{
    private static final SHRContext INSTANCE = new SHRContext();
    public static SHRContext getInstance() { return INSTANCE; }
    /** The server-side context of the logged-on user (the in-process server's context). */
    public Context getContext() { ServerBoot.boot(); return ServerBoot.getClientContext(); }
}
