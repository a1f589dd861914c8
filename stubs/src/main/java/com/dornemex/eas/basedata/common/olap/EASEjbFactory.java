// Stand-in for the platform's com.dornemex.eas.basedata.common.olap.EASEjbFactory.
package com.dornemex.eas.basedata.common.olap;

/** Server contexts for background work. */
public class EASEjbFactory
{
    /** The context a server task runs with: the given one (the stand-in runs tasks in-process). */
    public static com.dornemex.bos.Context getCtx(String owner, com.dornemex.bos.Context ctx) { return ctx != null ? ctx : com.dornemex.launcher.ServerBoot.getClientContext(); }
}
