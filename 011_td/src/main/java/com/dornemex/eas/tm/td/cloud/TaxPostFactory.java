/*
 * Static-only factory that returns ITaxPost objects from BOSObjectFactory, remote with or without
 * an object context, or local for a Context or a session ID. All four methods use one type string,
 * D306E537, so a change must be made in every method.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxPostFactory
{
    private TaxPostFactory()
    {
    }
    public static ITaxPost getRemoteInstance() throws BOSException
    {
        return (ITaxPost) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("D306E537"), ITaxPost.class);
    }
    public static ITaxPost getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ITaxPost) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("D306E537"), ITaxPost.class, objectCtx);
    }
    /**
     * The local variants pass no interface class, so only the cast ties the result to ITaxPost,
     * and a mismatch throws ClassCastException.
     */
    public static ITaxPost getLocalInstance(Context ctx) throws BOSException
    {
        return (ITaxPost) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("D306E537"));
    }
    public static ITaxPost getLocalInstance(String sessionID) throws BOSException
    {
        return (ITaxPost) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("D306E537"));
    }
}
