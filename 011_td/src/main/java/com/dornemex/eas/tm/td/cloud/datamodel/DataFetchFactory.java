/*
 * Static factory for the data-fetch business object as IDataFetch, remote or local; all four
 * methods use the code that DataFetch.getType returns.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DataFetchFactory
{
    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private DataFetchFactory()
    {
    }
    public static IDataFetch getRemoteInstance() throws BOSException
    {
        return (IDataFetch) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("6FF6474D"), IDataFetch.class);
    }

    /**
     * Same as getRemoteInstance, but objectCtx is also passed to the remote creation call.
     */
    public static IDataFetch getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IDataFetch) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("6FF6474D"), IDataFetch.class, objectCtx);
    }

    public static IDataFetch getLocalInstance(Context ctx) throws BOSException
    {
        return (IDataFetch) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("6FF6474D"));
    }
    public static IDataFetch getLocalInstance(String sessionID) throws BOSException
    {
        return (IDataFetch) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("6FF6474D"));
    }
}
