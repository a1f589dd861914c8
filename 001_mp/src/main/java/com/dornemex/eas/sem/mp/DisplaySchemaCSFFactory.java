/*
 * Creates IDisplaySchemaCSF instances through BOSObjectFactory, as remote proxies or as local
 * objects tied to a Context or a session ID. All four methods use the literal returned by
 * DisplaySchemaCSF.getType, so each one reaches the same business object.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DisplaySchemaCSFFactory
{
    /**
     * The private constructor means the class is used only through its static methods.
     */
    private DisplaySchemaCSFFactory()
    {
    }
    public static IDisplaySchemaCSF getRemoteInstance() throws BOSException
    {
        return (IDisplaySchemaCSF)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("F38936A7"), IDisplaySchemaCSF.class);
    }
    public static IDisplaySchemaCSF getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IDisplaySchemaCSF)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("F38936A7"), IDisplaySchemaCSF.class, objectCtx);
    }
    public static IDisplaySchemaCSF getLocalInstance(Context ctx) throws BOSException
    {
        // The local instance is built from the caller's Context. The overload below starts from a
        // session ID.
        return (IDisplaySchemaCSF)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("F38936A7"));
    }
    public static IDisplaySchemaCSF getLocalInstance(String sessionID) throws BOSException
    {
        return (IDisplaySchemaCSF)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("F38936A7"));
    }
}
