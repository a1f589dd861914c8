/*
 * Static entry points that return an IDataSourceToDataFetch from BOSObjectFactory. Two return a
 * remote object, one of them with an object context. The other two return a local object bound to
 * a Context or to a session id. All four build the BOSObjectType from the same identifier string.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DataSourceToDataFetchFactory
{
    /**
     * Private, so the class is used only through its static methods.
     */
    private DataSourceToDataFetchFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.IDataSourceToDataFetch getRemoteInstance() throws BOSException
    {
        // Keep this identifier identical in all four methods so that every path asks the factory
        // for the same object type.
        return (com.dornemex.eas.tm.td.cloud.datamodel.IDataSourceToDataFetch) BOSObjectFactory.createRemoteBOSObject(
        new BOSObjectType("492639ED"),
        com.dornemex.eas.tm.td.cloud.datamodel.IDataSourceToDataFetch.class);
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.IDataSourceToDataFetch getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.IDataSourceToDataFetch) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(
        new BOSObjectType("492639ED"),
        com.dornemex.eas.tm.td.cloud.datamodel.IDataSourceToDataFetch.class,
        objectCtx);
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.IDataSourceToDataFetch getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.IDataSourceToDataFetch) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("492639ED"));
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.IDataSourceToDataFetch getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.IDataSourceToDataFetch) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("492639ED"));
    }
}
