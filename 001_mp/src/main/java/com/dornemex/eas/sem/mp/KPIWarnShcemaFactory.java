/*
 * Static entry points that obtain IKPIWarnShcema objects from BOSObjectFactory, either as a remote
 * proxy or as a local object bound to a Context or session ID; every method builds the same
 * BOSObjectType as KPIWarnShcema.getType.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class KPIWarnShcemaFactory
{
    /**
     * Private constructor keeps the class to its static methods.
     */
    private KPIWarnShcemaFactory()
    {
    }
    public static IKPIWarnShcema getRemoteInstance() throws BOSException
    {
        return (IKPIWarnShcema)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("85E2F175"), IKPIWarnShcema.class);
    }
    /**
     * Same remote proxy, but created with the supplied object context.
     */
    public static IKPIWarnShcema getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IKPIWarnShcema)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("85E2F175"), IKPIWarnShcema.class, objectCtx);
    }
    public static IKPIWarnShcema getLocalInstance(Context ctx) throws BOSException
    {
        return (IKPIWarnShcema)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("85E2F175"));
    }
    public static IKPIWarnShcema getLocalInstance(String sessionID) throws BOSException
    {
        return (IKPIWarnShcema)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("85E2F175"));
    }
}
