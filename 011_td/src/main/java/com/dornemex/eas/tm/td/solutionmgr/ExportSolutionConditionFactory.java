/*
 * Static entry points for obtaining an IExportSolutionCondition through BOSObjectFactory, either
 * remote, remote with an object context, or local from a Context or a session id. Each builds a
 * BOSObjectType from the same string that AbstractExportSolutionConditionInfo.getBOSType returns,
 * and casts the result to the interface.
 */
package com.dornemex.eas.tm.td.solutionmgr;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ExportSolutionConditionFactory
{
    /**
     * Private so the class is used only through its static methods.
     */
    private ExportSolutionConditionFactory()
    {
    }
    public static com.dornemex.eas.tm.td.solutionmgr.IExportSolutionCondition getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.solutionmgr.IExportSolutionCondition)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("BCD516BC"), com.dornemex.eas.tm.td.solutionmgr.IExportSolutionCondition.class);
    }
    public static com.dornemex.eas.tm.td.solutionmgr.IExportSolutionCondition getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.solutionmgr.IExportSolutionCondition)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("BCD516BC"), com.dornemex.eas.tm.td.solutionmgr.IExportSolutionCondition.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.solutionmgr.IExportSolutionCondition getLocalInstance(Context ctx) throws BOSException
    {
        // Unlike the remote variants, the local ones pass no interface class, so the returned
        // object is checked against IExportSolutionCondition only by this cast.
        return (com.dornemex.eas.tm.td.solutionmgr.IExportSolutionCondition)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("BCD516BC"));
    }
    public static com.dornemex.eas.tm.td.solutionmgr.IExportSolutionCondition getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.solutionmgr.IExportSolutionCondition)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("BCD516BC"));
    }
}
