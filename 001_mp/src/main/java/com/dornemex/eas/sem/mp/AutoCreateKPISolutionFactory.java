/*
 * Creates IAutoCreateKPISolution instances through BOSObjectFactory, either as remote proxies or
 * as local objects for a Context or session ID. Every method builds a new BOSObjectType from one
 * type code string, and that string must also equal the one AutoCreateKPISolution.getType returns.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class AutoCreateKPISolutionFactory
{
    /**
     * Private constructor; the class is used only through its static methods.
     */
    private AutoCreateKPISolutionFactory()
    {
    }
    public static IAutoCreateKPISolution getRemoteInstance() throws BOSException
    {
        return (IAutoCreateKPISolution)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("4F39DFF2"), IAutoCreateKPISolution.class);
    }
    public static IAutoCreateKPISolution getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IAutoCreateKPISolution)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("4F39DFF2"), IAutoCreateKPISolution.class, objectCtx);
    }
    public static IAutoCreateKPISolution getLocalInstance(Context ctx) throws BOSException
    {
        // The local methods pass no interface class, so the cast is what confirms the created
        // object implements IAutoCreateKPISolution.
        return (IAutoCreateKPISolution)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("4F39DFF2"));
    }
    public static IAutoCreateKPISolution getLocalInstance(String sessionID) throws BOSException
    {
        return (IAutoCreateKPISolution)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("4F39DFF2"));
    }
}
