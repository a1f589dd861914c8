/*
 * Gives IDataSource objects from BOSObjectFactory, either as a remote proxy, with or without an
 * object context, or as a local object from a Context or a session id. The same BOSObjectType
 * string appears in each of the four methods.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DataSourceFactory
{
    /**
     * The constructor is private, so the class is reached only through its static methods.
     */
    private DataSourceFactory()
    {
    }
    public static IDataSource getRemoteInstance() throws BOSException
    {
        return (IDataSource) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("AF4374B7"), IDataSource.class);
    }
    public static IDataSource getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IDataSource) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("AF4374B7"), IDataSource.class,objectCtx);
    }
    public static IDataSource getLocalInstance(Context ctx) throws BOSException
    {
        return (IDataSource) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("AF4374B7"));
    }
    public static IDataSource getLocalInstance(String sessionID) throws BOSException
    {
        return (IDataSource) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("AF4374B7"));
   }
}
