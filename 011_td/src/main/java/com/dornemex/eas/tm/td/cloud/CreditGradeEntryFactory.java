/*
 * Static source of ICreditGradeEntry instances: remote ones, with or without an object context, or
 * local ones bound to a context or a session id. Each method builds the same type id and casts the
 * BOSObjectFactory result to the interface.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CreditGradeEntryFactory
{
    /**
     * The private constructor keeps the class static-only.
     */
    private CreditGradeEntryFactory(){}
    public static ICreditGradeEntry getRemoteInstance() throws BOSException
    {
        return (ICreditGradeEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("7040F9E8"), ICreditGradeEntry.class);
    }
    public static ICreditGradeEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Same as getRemoteInstance, but objectCtx is handed to the created remote object.
        return (ICreditGradeEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("7040F9E8"), ICreditGradeEntry.class, objectCtx);
    }
    public static ICreditGradeEntry getLocalInstance(Context ctx) throws BOSException
    {
        // The local forms create the object within ctx or the given session id, not as a remote
        // proxy.
        return (ICreditGradeEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("7040F9E8"));
    }
    public static ICreditGradeEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (ICreditGradeEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("7040F9E8"));
    }
}
