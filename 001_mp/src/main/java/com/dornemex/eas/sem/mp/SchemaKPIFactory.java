/*
 * Hands out ISchemaKPI instances so callers never name the implementation. The two remote methods
 * ask BOSObjectFactory for a proxy, one of them bound to an object context, and the two local
 * methods build an instance from a Context or a session ID. All four use the same BOSObjectType
 * literal.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class SchemaKPIFactory
{
    /**
     * The constructor is private, so the class is only used through its static methods.
     */
    private SchemaKPIFactory()
    {
    }
    public static ISchemaKPI getRemoteInstance() throws BOSException
    {
        return (ISchemaKPI)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("75BC8973"), ISchemaKPI.class);
    }
    public static ISchemaKPI getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ISchemaKPI)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("75BC8973"), ISchemaKPI.class, objectCtx);
    }
    public static ISchemaKPI getLocalInstance(Context ctx) throws BOSException
    {
        return (ISchemaKPI)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("75BC8973"));
    }
    public static ISchemaKPI getLocalInstance(String sessionID) throws BOSException
    {
        return (ISchemaKPI)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("75BC8973"));
    }
}
