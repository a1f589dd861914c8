/*
 * Static factory for IIndexType objects through BOSObjectFactory, either remote or local. All four
 * methods build the same BOSObjectType code, so changing it means changing every occurrence
 * together.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class IndexTypeFactory
{
    /**
     * The private constructor leaves only the static methods for use.
     */
    private IndexTypeFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.IIndexType getRemoteInstance() throws BOSException
    {
        // Remote proxy with no object context, cast to IIndexType.
        return (com.dornemex.eas.tm.td.cloud.datamodel.IIndexType) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("56E45949"), com.dornemex.eas.tm.td.cloud.datamodel.IIndexType.class);
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.IIndexType getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Like getRemoteInstance, but objectCtx is handed to the remote object.
        return (com.dornemex.eas.tm.td.cloud.datamodel.IIndexType) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("56E45949"), com.dornemex.eas.tm.td.cloud.datamodel.IIndexType.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.IIndexType getLocalInstance(Context ctx) throws BOSException
    {
        // Local instance bound to the given server Context.
        return (com.dornemex.eas.tm.td.cloud.datamodel.IIndexType) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("56E45949"));
    }
    public static com.dornemex.eas.tm.td.cloud.datamodel.IIndexType getLocalInstance(String sessionID) throws BOSException
    {
        // Local instance located through a session ID instead of a Context.
        return (com.dornemex.eas.tm.td.cloud.datamodel.IIndexType) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("56E45949"));
    }
}
