/*
 * Static factory for the fields-mapping business object as IDataFetchFieldsMapping, either as a
 * remote proxy or as a local instance from a Context or session ID; all four methods build the
 * same BOSObjectType code.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class DataFetchFieldsMappingFactory
{
    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private DataFetchFieldsMappingFactory()
    {
    }
    public static IDataFetchFieldsMapping getRemoteInstance() throws BOSException
    {
        return (IDataFetchFieldsMapping) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("7958CD88"), IDataFetchFieldsMapping.class);
    }

    /**
     * Same as getRemoteInstance, but objectCtx is also passed to the remote creation call.
     */
    public static IDataFetchFieldsMapping getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IDataFetchFieldsMapping) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("7958CD88"), IDataFetchFieldsMapping.class, objectCtx);
    }

    public static IDataFetchFieldsMapping getLocalInstance(Context ctx) throws BOSException
    {
        return (IDataFetchFieldsMapping) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("7958CD88"));
    }
    public static IDataFetchFieldsMapping getLocalInstance(String sessionID) throws BOSException
    {
        return (IDataFetchFieldsMapping) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("7958CD88"));
    }
}
