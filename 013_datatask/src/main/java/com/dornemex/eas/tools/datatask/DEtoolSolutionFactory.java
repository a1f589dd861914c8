/*
 * Static entry points that create DEtoolSolution business objects through BOSObjectFactory. They
 * return either remote IDEtoolSolution proxies or local objects bound to a Context or session id.
 * All four use the same type string as DEtoolSolution.getType, and each catch rethrows the
 * BOSException unchanged.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DEtoolSolutionFactory
{
    /**
     * Private, so the class is used only through its static methods.
     */
    private DEtoolSolutionFactory()
    {
    }
    public static IDEtoolSolution getRemoteInstance() throws BOSException
    {
        try {
            return (IDEtoolSolution) BOSObjectFactory
                    .createRemoteBOSObject(new BOSObjectType("E120B586"),
                            IDEtoolSolution.class);
        } catch (BOSException ex) {
            throw ex;
        }
    }

    /**
     * Like getRemoteInstance, but the created proxy is given objectCtx.
     */
    public static IDEtoolSolution getRemoteInstanceWithObjectContext(
            Context objectCtx) throws BOSException
    {
        try {
            return (IDEtoolSolution) BOSObjectFactory
                    .createRemoteBOSObjectWithObjectContext(new BOSObjectType(
                            "E120B586"), IDEtoolSolution.class, objectCtx);
        } catch (BOSException ex) {
            throw ex;
        }
    }

    public static IDEtoolSolution getLocalInstance(Context ctx)
            throws BOSException
    {
        try {
            return (IDEtoolSolution) BOSObjectFactory
                    .createBOSObject(ctx, new BOSObjectType("E120B586"));
        } catch (BOSException ex) {
            throw ex;
        }
    }

    /**
     * Locates the local object by session id rather than by a Context object.
     */
    public static IDEtoolSolution getLocalInstance(String sessionID)
            throws BOSException
    {
        try {
            return (IDEtoolSolution) BOSObjectFactory
                    .createBOSObject(sessionID, new BOSObjectType("E120B586"));
        } catch (BOSException ex) {
            throw ex;
        }
    }

}
