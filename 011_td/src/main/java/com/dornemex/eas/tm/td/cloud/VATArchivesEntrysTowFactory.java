/*
 * Static creators for IVATArchivesEntrysTow objects through BOSObjectFactory: the two remote
 * variants differ only in whether an object context is supplied, the two local variants in whether
 * a Context or a session id identifies the caller. All four use the same type key and cast the
 * result to IVATArchivesEntrysTow; the private constructor blocks instantiation.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class VATArchivesEntrysTowFactory
{
    private VATArchivesEntrysTowFactory()
    {
    }
    public static IVATArchivesEntrysTow getRemoteInstance() throws BOSException
    {
        return (IVATArchivesEntrysTow) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("149A1F75"),IVATArchivesEntrysTow.class);
    }
    public static IVATArchivesEntrysTow getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IVATArchivesEntrysTow)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("149A1F75"),IVATArchivesEntrysTow.class, objectCtx);
    }
    public static IVATArchivesEntrysTow getLocalInstance(Context ctx) throws BOSException
    {
        return (IVATArchivesEntrysTow) BOSObjectFactory.createBOSObject(ctx,new BOSObjectType("149A1F75"));
    }
    public static IVATArchivesEntrysTow getLocalInstance(String sessionID) throws BOSException
    {
        return (IVATArchivesEntrysTow) BOSObjectFactory.createBOSObject(sessionID,new BOSObjectType("149A1F75"));
    }
    
}
