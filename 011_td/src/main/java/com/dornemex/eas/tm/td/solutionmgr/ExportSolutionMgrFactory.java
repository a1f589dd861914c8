/*
 * Static entry points that return an IExportSolutionMgr from BOSObjectFactory, remotely, remotely
 * with an object context, or locally from a Context or session id. All four use the type string
 * DDCDC0F5; the sub-table factory uses DDCDC0F6, one character apart, so edits must keep each
 * string with its own factory.
 */
package com.dornemex.eas.tm.td.solutionmgr;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ExportSolutionMgrFactory
{
    /**
     * Private, so no instances are made.
     */
    private ExportSolutionMgrFactory()
    {
    }
    public static com.dornemex.eas.tm.td.solutionmgr.IExportSolutionMgr getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.solutionmgr.IExportSolutionMgr)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("DDCDC0F5"), com.dornemex.eas.tm.td.solutionmgr.IExportSolutionMgr.class);
    }
    public static com.dornemex.eas.tm.td.solutionmgr.IExportSolutionMgr getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Passes objectCtx through to BOSObjectFactory alongside the type and the interface class.
        return (com.dornemex.eas.tm.td.solutionmgr.IExportSolutionMgr)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("DDCDC0F5"), com.dornemex.eas.tm.td.solutionmgr.IExportSolutionMgr.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.solutionmgr.IExportSolutionMgr getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.solutionmgr.IExportSolutionMgr)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("DDCDC0F5"));
    }
    public static com.dornemex.eas.tm.td.solutionmgr.IExportSolutionMgr getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.solutionmgr.IExportSolutionMgr)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("DDCDC0F5"));
    }
}
