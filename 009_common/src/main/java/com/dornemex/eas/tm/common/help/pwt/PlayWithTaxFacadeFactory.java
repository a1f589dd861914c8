/*
 * Creates IPlayWithTaxFacade instances through BOSObjectFactory, as remote proxies with or without
 * an object context, or as local objects for a Context or session ID; each uses the type code that
 * PlayWithTaxFacade.getType returns.
 */
package com.dornemex.eas.tm.common.help.pwt;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class PlayWithTaxFacadeFactory
{
	/**
	 * Private so no instances are made; only the static methods are used.
	 */
	private PlayWithTaxFacadeFactory()
    {	
	}
    public static IPlayWithTaxFacade getRemoteInstance() throws BOSException
    {
        return (IPlayWithTaxFacade)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("B9A84AA4"), IPlayWithTaxFacade.class);
    }
    public static IPlayWithTaxFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IPlayWithTaxFacade)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("B9A84AA4"), IPlayWithTaxFacade.class, objectCtx);
    }
    public static IPlayWithTaxFacade getLocalInstance(Context ctx) throws BOSException
    {
        // Local forms pass the Context or session ID first and need no interface class, unlike the
        // remote forms.
        return (IPlayWithTaxFacade)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("B9A84AA4"));
    }	
    public static IPlayWithTaxFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (IPlayWithTaxFacade)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("B9A84AA4"));
    }	

}
