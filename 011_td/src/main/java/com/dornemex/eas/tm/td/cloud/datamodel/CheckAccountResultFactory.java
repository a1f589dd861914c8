/*
 * Supplies ICheckAccountResult business objects through BOSObjectFactory as remote objects,
 * optionally with an object Context, or as local ones bound to a Context or a session ID, all from
 * one shared type literal.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CheckAccountResultFactory
{
    private CheckAccountResultFactory()
    {
    }
    public static ICheckAccountResult getRemoteInstance() throws BOSException
    {
        return (ICheckAccountResult) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("1F638B05"), ICheckAccountResult.class);
    }
    public static ICheckAccountResult getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ICheckAccountResult) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("1F638B05"), ICheckAccountResult.class, objectCtx);
    }
    public static ICheckAccountResult getLocalInstance(Context ctx) throws BOSException
    {
        return (ICheckAccountResult) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("1F638B05"));
    }
    /**
     * Binds the local object by session ID instead of a Context and, like the other local variant,
     * casts the result to ICheckAccountResult.
     */
    public static ICheckAccountResult getLocalInstance(String sessionID) throws BOSException
    {
        return (ICheckAccountResult) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("1F638B05"));
    }
}
