/*
 * Creates IDWKPIFacade instances, either remotely or locally from a Context or a session id. Each
 * is built from the BOSObjectType literal that DWKPIFacade.getType returns, so the two literals
 * must stay equal.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DWKPIFacadeFactory
{
    private DWKPIFacadeFactory()
    {
    }
    /**
     * The remote creators are also given IDWKPIFacade.class, whereas the local ones rely solely on
     * the cast.
     */
    public static IDWKPIFacade getRemoteInstance() throws BOSException
    {
        return (IDWKPIFacade)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("9723716B"), IDWKPIFacade.class);
    }
    public static IDWKPIFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IDWKPIFacade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("9723716B"), IDWKPIFacade.class, objectCtx);
    }
    public static IDWKPIFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (IDWKPIFacade)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("9723716B"));
    }
    public static IDWKPIFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (IDWKPIFacade)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("9723716B"));
    }
}
