/*
 * Builds IUpGradeConnection handles for the connection record type: a remote one, a remote one
 * bound to a given object context, or a local one inside a caller's Context.
 */
package com.dornemex.shr.easupgrade.compensation;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class UpGradeConnectionFactory
{
    private UpGradeConnectionFactory()
    {
    }
    public static IUpGradeConnection getRemoteInstance() throws BOSException
    {
        return (IUpGradeConnection) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("5D2A6B1C"), IUpGradeConnection.class);
    }
    public static IUpGradeConnection getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IUpGradeConnection) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("5D2A6B1C"), IUpGradeConnection.class, objectCtx);
    }
    /**
     * Server-side variant: it uses the caller's Context and createBOSObject, and passes no
     * interface class.
     */
    public static IUpGradeConnection getLocalInstance(Context ctx) throws BOSException
    {
        return (IUpGradeConnection) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("5D2A6B1C"));
    }
}
