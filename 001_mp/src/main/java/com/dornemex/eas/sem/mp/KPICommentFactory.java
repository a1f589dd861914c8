/*
 * Static creators for IKPIComment objects, built through BOSObjectFactory under the type
 * KPIComment.getType returns. Callers choose a remote object with or without an object context, or
 * a local one by Context or by session ID.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class KPICommentFactory
{
    /**
     * Private, so the class is used only through its static methods.
     */
    private KPICommentFactory()
    {
    }
    public static IKPIComment getRemoteInstance() throws BOSException
    {
        // Each call builds a new BOSObjectType, and the result is cast to IKPIComment.
        return (IKPIComment)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("057A42DB"), IKPIComment.class);
    }
    public static IKPIComment getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IKPIComment)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("057A42DB"), IKPIComment.class, objectCtx);
    }
    public static IKPIComment getLocalInstance(Context ctx) throws BOSException
    {
        return (IKPIComment)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("057A42DB"));
    }
    public static IKPIComment getLocalInstance(String sessionID) throws BOSException
    {
        return (IKPIComment)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("057A42DB"));
    }
}
