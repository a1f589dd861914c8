/*
 * Creates IDisplaySchemaBSC instances through BOSObjectFactory, as remote proxies or as local
 * objects bound to a Context or a session ID. All four methods use the literal that
 * DisplaySchemaBSC.getType returns, so they resolve the same business object.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DisplaySchemaBSCFactory
{
    /**
     * The private constructor leaves the static methods as the only entry points.
     */
    private DisplaySchemaBSCFactory()
    {
    }
    public static IDisplaySchemaBSC getRemoteInstance() throws BOSException
    {
        return (IDisplaySchemaBSC)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("006B7997"), IDisplaySchemaBSC.class);
    }
    public static IDisplaySchemaBSC getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IDisplaySchemaBSC)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("006B7997"), IDisplaySchemaBSC.class, objectCtx);
    }
    public static IDisplaySchemaBSC getLocalInstance(Context ctx) throws BOSException
    {
        // The local variant needs an existing Context. The String overload below starts from a
        // session ID instead.
        return (IDisplaySchemaBSC)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("006B7997"));
    }
    public static IDisplaySchemaBSC getLocalInstance(String sessionID) throws BOSException
    {
        return (IDisplaySchemaBSC)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("006B7997"));
    }
}
