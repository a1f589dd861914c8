/*
 * Creates IPlayWithTaxRequest instances through BOSObjectFactory, as remote proxies, optionally
 * with an explicit object context, or as local objects for a Context or session ID, all under one
 * shared BOS type code.
 */
package com.dornemex.eas.tm.common.help.pwt;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class PlayWithTaxRequestFactory
{
	/**
	 * Private so the class serves only as a holder for static factory methods.
	 */
	private PlayWithTaxRequestFactory()
    {	
	}
    public static IPlayWithTaxRequest getRemoteInstance() throws BOSException
    {
        return (IPlayWithTaxRequest)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("5CFF8526"), IPlayWithTaxRequest.class);
    }
    public static IPlayWithTaxRequest getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Same as getRemoteInstance except that the caller's object context is passed to the
        // remote creation.
        return (IPlayWithTaxRequest)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("5CFF8526"), IPlayWithTaxRequest.class, objectCtx);
    }
    public static IPlayWithTaxRequest getLocalInstance(Context ctx) throws BOSException
    {
        return (IPlayWithTaxRequest)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("5CFF8526"));
    }	
    public static IPlayWithTaxRequest getLocalInstance(String sessionID) throws BOSException
    {
        return (IPlayWithTaxRequest)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("5CFF8526"));
    }	

}
