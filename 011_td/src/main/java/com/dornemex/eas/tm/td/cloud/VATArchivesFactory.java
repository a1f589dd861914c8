/*
 * Static creators for IVATArchives objects via BOSObjectFactory, under one type key shared by all
 * four methods. Remote variants take nothing or an object context; local variants take a Context
 * or a session id, and each casts the created object to IVATArchives. The private constructor
 * keeps the class from being instantiated.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class VATArchivesFactory
{
    private VATArchivesFactory()
    {
    }
    public static IVATArchives getRemoteInstance() throws BOSException
    {
        return (IVATArchives) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("B1CB0686"),IVATArchives.class);
    }
    public static IVATArchives getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IVATArchives)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("B1CB0686"),IVATArchives.class, objectCtx);
    }
    public static IVATArchives getLocalInstance(Context ctx) throws BOSException
    {
        return (IVATArchives) BOSObjectFactory.createBOSObject(ctx,new BOSObjectType("B1CB0686"));
    }
    public static IVATArchives getLocalInstance(String sessionID) throws BOSException
    {
        return (IVATArchives) BOSObjectFactory.createBOSObject(sessionID,new BOSObjectType("B1CB0686"));
    }
    
}
