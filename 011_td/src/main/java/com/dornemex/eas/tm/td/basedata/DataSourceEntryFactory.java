/*
 * Creates IDataSourceEntry objects through BOSObjectFactory, either as remote proxies, optionally
 * bound to an object context, or as local objects from a Context or a session id. All four use one
 * repeated BOSObjectType string.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DataSourceEntryFactory
{
    private DataSourceEntryFactory()
    {
    }
    public static IDataSourceEntry getRemoteInstance() throws BOSException
    {
        return (IDataSourceEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("910BFDFB"), IDataSourceEntry.class);
    }
    public static IDataSourceEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Same as getRemoteInstance, except that objectCtx is also passed to the factory call.
        return (IDataSourceEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("910BFDFB"), IDataSourceEntry.class, objectCtx);
    }
    public static IDataSourceEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (IDataSourceEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("910BFDFB"));
    }
    public static IDataSourceEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (IDataSourceEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("910BFDFB"));
   }
}
