/*
 * Static factory for IProductRelation objects. It can create a remote proxy through
 * BOSObjectFactory's remote creators, or a local object bound to a Context or a session ID. All
 * four methods build the same BOSObjectType key, so each returns the same business object type by
 * a different route. The private constructor prevents instances, which leaves only the static
 * calls.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ProductRelationFactory
{
    private ProductRelationFactory()
    {
    }
    public static com.dornemex.eas.tm.im.IProductRelation getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.IProductRelation) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("E73C89C4"),com.dornemex.eas.tm.im.IProductRelation.class);
    }
    /**
     * Like getRemoteInstance, but passes objectCtx along so the remote object is created with that
     * object context.
     */
    public static com.dornemex.eas.tm.im.IProductRelation getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IProductRelation) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("E73C89C4"),com.dornemex.eas.tm.im.IProductRelation.class, objectCtx);
    }
    /**
     * The framework returns a generic object, and the cast throws ClassCastException if the type
     * registered under this key does not implement IProductRelation.
     */
    public static com.dornemex.eas.tm.im.IProductRelation getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IProductRelation) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("E73C89C4"));
    }
    public static com.dornemex.eas.tm.im.IProductRelation getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IProductRelation) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("E73C89C4"));
    }
}
