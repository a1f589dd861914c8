/*
 * Static creators for ICheckItem objects through BOSObjectFactory; the same type key appears in
 * all four methods and must stay identical.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CheckItemFactory
{
    /**
     * Private so that no instances of this class are created.
     */
    private CheckItemFactory()
    {
    }
    /**
     * The remote forms give BOSObjectFactory the interface class; the local forms give a Context
     * or session id and cast the result to ICheckItem.
     */
    public static ICheckItem getRemoteInstance() throws BOSException
    {
        return (ICheckItem) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("9EC2F658"), ICheckItem.class);
    }
    public static ICheckItem getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ICheckItem) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("9EC2F658"), ICheckItem.class, objectCtx);
    }
    public static ICheckItem getLocalInstance(Context ctx) throws BOSException
    {
        return (ICheckItem) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("9EC2F658"));
    }
    public static ICheckItem getLocalInstance(String sessionID) throws BOSException
    {
        return (ICheckItem) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("9EC2F658"));
    }
}
