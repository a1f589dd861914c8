/*
 * Static creators of IKPIFacade objects through BOSObjectFactory, using the type KPIFacade.getType
 * returns. Callers get a remote object with or without an object context, or a local one bound to
 * a Context or a session ID.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class KPIFacadeFactory
{
    /**
     * Private, so the class is never instantiated.
     */
    private KPIFacadeFactory()
    {
    }
    public static IKPIFacade getRemoteInstance() throws BOSException
    {
        return (IKPIFacade)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("90E4DC9E"), IKPIFacade.class);
    }
    public static IKPIFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IKPIFacade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("90E4DC9E"), IKPIFacade.class, objectCtx);
    }
    public static IKPIFacade getLocalInstance(Context ctx) throws BOSException
    {
        // The local forms pass no interface class, unlike the remote ones, and cast the returned
        // object to IKPIFacade.
        return (IKPIFacade)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("90E4DC9E"));
    }
    public static IKPIFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (IKPIFacade)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("90E4DC9E"));
    }
}
