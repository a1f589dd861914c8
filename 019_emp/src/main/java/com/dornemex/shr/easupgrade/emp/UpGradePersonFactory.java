/*
 * Static entry points that hand out IUpGradePerson objects, either remotely or bound to a server
 * Context. All three build the same BOSObjectType, so each caller reaches the same entity.
 */
package com.dornemex.shr.easupgrade.emp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class UpGradePersonFactory
{
    /**
     * The private constructor keeps this class static-only.
     */
    private UpGradePersonFactory()
    {
    }
    public static IUpGradePerson getRemoteInstance() throws BOSException
    {
        return (IUpGradePerson) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("CD6F7726"), IUpGradePerson.class);
    }
    public static IUpGradePerson getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IUpGradePerson) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("CD6F7726"), IUpGradePerson.class, objectCtx);
    }
    /**
     * Creates the object in-process with the caller's Context instead of going through the remote
     * factory.
     */
    public static IUpGradePerson getLocalInstance(Context ctx) throws BOSException
    {
        return (IUpGradePerson) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("CD6F7726"));
    }
}
