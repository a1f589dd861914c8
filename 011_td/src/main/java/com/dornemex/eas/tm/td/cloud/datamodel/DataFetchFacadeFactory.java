/*
 * Static factory for the facade as IDataFetchFacade, either as a remote proxy or as a local
 * instance from a Context or session ID; all four use the code that DataFetchFacade.getType
 * returns.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DataFetchFacadeFactory
{
    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private DataFetchFacadeFactory()
    {
    }
    public static IDataFetchFacade getRemoteInstance() throws BOSException
    {
        return (IDataFetchFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("601D7647"), IDataFetchFacade.class);
    }

    /**
     * Same as getRemoteInstance, but objectCtx is also passed to the remote creation call.
     */
    public static IDataFetchFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IDataFetchFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("601D7647"), IDataFetchFacade.class, objectCtx);
    }

    public static IDataFetchFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (IDataFetchFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("601D7647"));
    }
    public static IDataFetchFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (IDataFetchFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("601D7647"));
    }
}
