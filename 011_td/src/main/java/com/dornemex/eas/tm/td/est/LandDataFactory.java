/*
 * Static entry points that return ILandData instances, either as remote objects or as local ones
 * bound to a Context or a session id.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class LandDataFactory
{
    /**
     * The private constructor stops instantiation, so only the static methods are used.
     */
    private LandDataFactory()
    {
    }
    /**
     * All four methods build a BOSObjectType from the same literal, so a change to it must be made
     * in every method, or the factories will disagree.
     */
    public static com.dornemex.eas.tm.td.est.ILandData getRemoteInstance() throws com.dornemex.bos.BOSException
    {
        return (com.dornemex.eas.tm.td.est.ILandData) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("A4484738"), com.dornemex.eas.tm.td.est.ILandData.class);
    }
    /**
     * This is the same as getRemoteInstance, but it also passes a Context for the remote object.
     */
    public static com.dornemex.eas.tm.td.est.ILandData getRemoteInstanceWithObjectContext(Context objectCtx) throws com.dornemex.bos.BOSException
    {
        return (com.dornemex.eas.tm.td.est.ILandData) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("A4484738"), com.dornemex.eas.tm.td.est.ILandData.class, objectCtx);
    }
    /**
     * The local forms are keyed by a Context or by a session id string, and the result is cast to
     * ILandData.
     */
    public static com.dornemex.eas.tm.td.est.ILandData getLocalInstance(Context ctx) throws com.dornemex.bos.BOSException
    {
        return (com.dornemex.eas.tm.td.est.ILandData) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A4484738"));
    }
    public static com.dornemex.eas.tm.td.est.ILandData getLocalInstance(String sessionID) throws com.dornemex.bos.BOSException
    {
        return (com.dornemex.eas.tm.td.est.ILandData) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("A4484738"));
    }
}
