/*
 * Static factory for the data-fetch-entry business object as IDataFetchEntry, remote or local; all
 * four methods use the same BOSObjectType code, so they reach one object type.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DataFetchEntryFactory
{
    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private DataFetchEntryFactory()
    {
    }
    public static IDataFetchEntry getRemoteInstance() throws BOSException
    {
        return (IDataFetchEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("C9435925"), IDataFetchEntry.class);
    }

    /**
     * Same as getRemoteInstance, but objectCtx is also given to the remote creation call.
     */
    public static IDataFetchEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IDataFetchEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("C9435925"), IDataFetchEntry.class, objectCtx);
    }

    public static IDataFetchEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (IDataFetchEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("C9435925"));
    }
    /**
     * Local instance resolved from a session ID instead of a Context.
     */
    public static IDataFetchEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (IDataFetchEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("C9435925"));
    }
}
