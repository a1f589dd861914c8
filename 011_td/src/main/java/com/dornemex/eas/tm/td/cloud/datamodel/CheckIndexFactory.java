/*
 * Static creators for ICheckIndex objects through BOSObjectFactory; all four use the same type
 * key, so a change to it must be made in every method.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CheckIndexFactory
{
    /**
     * Private so the class serves only as a holder of static methods.
     */
    private CheckIndexFactory()
    {
    }
    /**
     * The remote forms pass ICheckIndex.class to the factory; the local forms below pass only a
     * Context or session id and the type key, then cast.
     */
    public static ICheckIndex getRemoteInstance() throws BOSException
    {
        return (ICheckIndex) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("3999162D"), ICheckIndex.class);
    }
    public static ICheckIndex getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ICheckIndex) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("3999162D"), ICheckIndex.class, objectCtx);
    }
    public static ICheckIndex getLocalInstance(Context ctx) throws BOSException
    {
        return (ICheckIndex) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("3999162D"));
    }
    public static ICheckIndex getLocalInstance(String sessionID) throws BOSException
    {
        return (ICheckIndex) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("3999162D"));
    }
}
