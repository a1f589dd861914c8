/*
 * Static entry points that create IProductCompany objects, remotely or for a local Context or
 * session ID. All four use the same type literal, which differs from the one in
 * ProductCodeFactory.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ProductCompanyFactory
{
    private ProductCompanyFactory()
    {
    }
    /**
     * The remote variants pass IProductCompany.class, while the local ones cast the result of
     * createBOSObject.
     */
    public static IProductCompany getRemoteInstance() throws BOSException
    {
        return (IProductCompany) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("30A993B5"), IProductCompany.class);
    }
    public static IProductCompany getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IProductCompany) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("30A993B5"), IProductCompany.class, objectCtx);
    }
    public static IProductCompany getLocalInstance(Context ctx) throws BOSException
    {
        return (IProductCompany) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("30A993B5"));
    }
    public static IProductCompany getLocalInstance(String sessionID) throws BOSException
    {
        return (IProductCompany) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("30A993B5"));
    }
}
