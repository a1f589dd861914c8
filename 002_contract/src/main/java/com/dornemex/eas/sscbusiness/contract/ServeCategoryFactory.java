/*
 * Creates IServeCategory objects through BOSObjectFactory, as remote proxies or as local objects
 * bound to a Context or session ID. Every method builds its BOSObjectType from the same string, so
 * all four paths request one object type.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ServeCategoryFactory
{
    private ServeCategoryFactory()
    {
    }
    public static IServeCategory getRemoteInstance() throws BOSException
    {
        return (IServeCategory) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("0AB3CBB4"), IServeCategory.class);
    }
    public static IServeCategory getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Unlike getRemoteInstance, this variant hands objectCtx to the factory together with the
        // interface class.
        return (IServeCategory) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("0AB3CBB4"), IServeCategory.class, objectCtx);
    }
    public static IServeCategory getLocalInstance(Context ctx) throws BOSException
    {
        return (IServeCategory) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("0AB3CBB4"));
    }
    public static IServeCategory getLocalInstance(String sessionID) throws BOSException
    {
        return (IServeCategory) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("0AB3CBB4"));
    }

}
