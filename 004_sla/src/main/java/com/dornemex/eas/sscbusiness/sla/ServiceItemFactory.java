/*
 * Builds service objects for service items, either remote or local, always under the same type key
 * that ServiceItemInfo reports. Each method creates a new BOSObjectType and casts the factory
 * result to IServiceItem.
 */
package com.dornemex.eas.sscbusiness.sla;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ServiceItemFactory
{
    /**
     * The private constructor leaves the class usable only through its static methods.
     */
    private ServiceItemFactory()
    {
    }
    public static IServiceItem getRemoteInstance() throws BOSException
    {
        return (IServiceItem) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("A792E2A5"), IServiceItem.class);
    }
    public static IServiceItem getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // The same as getRemoteInstance, but it hands a Context to the remote object.
        return (IServiceItem) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("A792E2A5"), IServiceItem.class,objectCtx);		
    }
    
    public static IServiceItem getLocalInstance(Context ctx) throws BOSException
    {
        // The local forms choose the session either by Context or by session ID.
        return (IServiceItem) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A792E2A5"));
    }
    public static IServiceItem getLocalInstance(String sessionID) throws BOSException
    {
        return (IServiceItem) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("A792E2A5"));
    }
}
