/*
 * Creates IBGCompanyMapFacade instances through BOSObjectFactory, either as remote proxies or as
 * local objects bound to a Context or session ID. All four methods use the same type code string,
 * and it must stay equal to BGCompanyMapFacade.getType.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class BGCompanyMapFacadeFactory
{
    /**
     * Static-only class; the constructor is private.
     */
    private BGCompanyMapFacadeFactory()
    {
    }
    public static IBGCompanyMapFacade getRemoteInstance() throws BOSException
    {
        return (IBGCompanyMapFacade)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("7E90162F"), IBGCompanyMapFacade.class);
    }
    public static IBGCompanyMapFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IBGCompanyMapFacade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("7E90162F"), IBGCompanyMapFacade.class, objectCtx);
    }
    public static IBGCompanyMapFacade getLocalInstance(Context ctx) throws BOSException
    {
        // The local methods rely on the cast alone to check that the created object is an
        // IBGCompanyMapFacade.
        return (IBGCompanyMapFacade)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("7E90162F"));
    }
    public static IBGCompanyMapFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (IBGCompanyMapFacade)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("7E90162F"));
    }
}
