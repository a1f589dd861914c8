/*
 * Builds service objects for service categories, either remote or local, always under the same
 * type key that ServiceCategoryInfo reports. Each method creates a fresh BOSObjectType and casts
 * the factory result to IServiceCategory.
 */
package com.dornemex.eas.sscbusiness.sla;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ServiceCategoryFactory
{
    /**
     * The private constructor means the class is only used through its static methods.
     */
    private ServiceCategoryFactory()
    {
    }
    public static IServiceCategory getRemoteInstance() throws BOSException
    {
        return (IServiceCategory) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("C5620B90"), IServiceCategory.class);
    }
    public static IServiceCategory getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // The same as getRemoteInstance, but it also passes a Context to the remote object.
        return (IServiceCategory) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("C5620B90"), IServiceCategory.class,objectCtx);		
    }
    
    public static IServiceCategory getLocalInstance(Context ctx) throws BOSException
    {
        // The local forms pass no interface class and choose the session either by Context or by
        // session ID.
        return (IServiceCategory) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("C5620B90"));
    }
    public static IServiceCategory getLocalInstance(String sessionID) throws BOSException
    {
        return (IServiceCategory) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("C5620B90"));
    }
}
