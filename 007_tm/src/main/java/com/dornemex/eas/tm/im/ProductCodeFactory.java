/*
 * Static entry points that create IProductCode objects for the type literal reported by
 * ProductCode.getType, either remotely through BOSObjectFactory or locally for a Context or a
 * session ID.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ProductCodeFactory
{
    private ProductCodeFactory()
    {
    }
    /**
     * The remote variants also name IProductCode.class, while the local ones pass only the type
     * and cast whatever BOSObjectFactory returns.
     */
    public static IProductCode getRemoteInstance() throws BOSException
    {
        return (IProductCode) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("268661B5"), IProductCode.class);
    }
    public static IProductCode getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IProductCode) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("268661B5"), IProductCode.class, objectCtx);
    }
    public static IProductCode getLocalInstance(Context ctx) throws BOSException
    {
        return (IProductCode) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("268661B5"));
    }
    public static IProductCode getLocalInstance(String sessionID) throws BOSException
    {
        return (IProductCode) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("268661B5"));
    }
}
