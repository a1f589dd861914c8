/*
 * Creates IDisplaySchema instances through BOSObjectFactory, as remote proxies or as local objects
 * bound to a Context or a session ID. The literal passed in every method equals
 * DisplaySchema.getType, so all four resolve the same business object.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DisplaySchemaFactory
{
    /**
     * The private constructor leaves only the static methods for callers to use.
     */
    private DisplaySchemaFactory()
    {
    }
    public static IDisplaySchema getRemoteInstance() throws BOSException
    {
        return (IDisplaySchema)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("C7F57043"), IDisplaySchema.class);
    }
    public static IDisplaySchema getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IDisplaySchema)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("C7F57043"), IDisplaySchema.class, objectCtx);
    }
    public static IDisplaySchema getLocalInstance(Context ctx) throws BOSException
    {
        // Builds the local object from the given Context. The next overload starts from a session
        // ID instead.
        return (IDisplaySchema)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("C7F57043"));
    }
    public static IDisplaySchema getLocalInstance(String sessionID) throws BOSException
    {
        return (IDisplaySchema)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("C7F57043"));
    }
}
