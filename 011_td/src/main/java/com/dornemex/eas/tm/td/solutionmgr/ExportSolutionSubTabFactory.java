/*
 * Static entry points returning an IExportSolutionSubTab from BOSObjectFactory, remote, remote
 * with an object context, or local from a Context or session id. Every call builds its
 * BOSObjectType from DDCDC0F6, the string AbstractExportSolutionSubTabInfo.getBOSType returns, so
 * the factory and the value class refer to the same object type.
 */
package com.dornemex.eas.tm.td.solutionmgr;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ExportSolutionSubTabFactory
{
    private ExportSolutionSubTabFactory()
    {
    }
    public static com.dornemex.eas.tm.td.solutionmgr.IExportSolutionSubTab getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.solutionmgr.IExportSolutionSubTab)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("DDCDC0F6"), com.dornemex.eas.tm.td.solutionmgr.IExportSolutionSubTab.class);
    }
    public static com.dornemex.eas.tm.td.solutionmgr.IExportSolutionSubTab getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.solutionmgr.IExportSolutionSubTab)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("DDCDC0F6"), com.dornemex.eas.tm.td.solutionmgr.IExportSolutionSubTab.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.solutionmgr.IExportSolutionSubTab getLocalInstance(Context ctx) throws BOSException
    {
        // Local lookups pass only the type, so the result is checked against IExportSolutionSubTab
        // only by this cast, which throws ClassCastException on a mismatch.
        return (com.dornemex.eas.tm.td.solutionmgr.IExportSolutionSubTab)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("DDCDC0F6"));
    }
    public static com.dornemex.eas.tm.td.solutionmgr.IExportSolutionSubTab getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.solutionmgr.IExportSolutionSubTab)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("DDCDC0F6"));
    }
}
