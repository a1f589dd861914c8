/*
 * Static factory that hands out IUpdateSchema handles, either remote proxies or local objects
 * bound to a Context or session. Every method builds its BOSObjectType from the same fixed code,
 * so all four routes reach the same business object type.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class UpdateSchemaFactory
{
    /**
     * Private constructor: the class only holds static methods and is never instantiated.
     */
    private UpdateSchemaFactory()
    {
    }
    /**
     * Remote proxy built from the type code and the interface class; the next method does the same
     * but also passes the caller's object context.
     */
    public static IUpdateSchema getRemoteInstance() throws BOSException
    {
        return (IUpdateSchema)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("D0F6A88A"), IUpdateSchema.class);
    }
    public static IUpdateSchema getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IUpdateSchema)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("D0F6A88A"), IUpdateSchema.class, objectCtx);
    }
    /**
     * The framework result is cast to IUpdateSchema, so a type code mapped to another class would
     * fail here with ClassCastException.
     */
    public static IUpdateSchema getLocalInstance(Context ctx) throws BOSException
    {
        return (IUpdateSchema)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("D0F6A88A"));
    }
    public static IUpdateSchema getLocalInstance(String sessionID) throws BOSException
    {
        return (IUpdateSchema)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("D0F6A88A"));
    }
}
