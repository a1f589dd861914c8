/*
 * Creates IRealEstateGroup objects through BOSObjectFactory, remotely with or without an object
 * context, or locally from a Context or a session ID. All four methods share one type key, which
 * must be kept the same in each.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class RealEstateGroupFactory
{
    /**
     * Private, so the class is used only through its static methods.
     */
    private RealEstateGroupFactory()
    {
    }
    public static IRealEstateGroup getRemoteInstance() throws BOSException
    {
        // The cast turns a created object of any other type into a ClassCastException.
        return (IRealEstateGroup) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("D5C621B2"), IRealEstateGroup.class);
    }
    
    public static IRealEstateGroup getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IRealEstateGroup) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("D5C621B2"), IRealEstateGroup.class, objectCtx);
    }
    
    public static IRealEstateGroup getLocalInstance(Context ctx) throws BOSException
    {
        return (IRealEstateGroup) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("D5C621B2"));
    }
    
    public static IRealEstateGroup getLocalInstance(String sessionID) throws BOSException
    {
        return (IRealEstateGroup) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("D5C621B2"));
    }	
}
