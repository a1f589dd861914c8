/*
 * Static entry points that obtain IVATArchivesEntry implementations from BOSObjectFactory, either
 * as remote proxies, with or without an object context, or as local objects bound to a context or
 * a session id. Every method names the same type key as VATArchivesEntry.getType, and the private
 * constructor keeps the class from being instantiated.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class VATArchivesEntryFactory
{
    private VATArchivesEntryFactory()
    {
    }
    public static IVATArchivesEntry getRemoteInstance() throws BOSException
    {
        return (IVATArchivesEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("DAD2358C"),IVATArchivesEntry.class);
    }
    public static IVATArchivesEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IVATArchivesEntry)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("DAD2358C"),IVATArchivesEntry.class, objectCtx);
    }
    public static IVATArchivesEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (IVATArchivesEntry) BOSObjectFactory.createBOSObject(ctx,new BOSObjectType("DAD2358C"));
    }
    public static IVATArchivesEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (IVATArchivesEntry) BOSObjectFactory.createBOSObject(sessionID,new BOSObjectType("DAD2358C"));
    }
    
}
