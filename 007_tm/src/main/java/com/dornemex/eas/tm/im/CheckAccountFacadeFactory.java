/*
 * Static factory for ICheckAccountFacade, keyed by the same BOSObjectType code that
 * CheckAccountFacade.getType returns. The remote variants name the interface class, one of them
 * with an object context added. The local variants build the object from a Context or from a
 * session ID.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CheckAccountFacadeFactory
{
    /**
     * The private constructor allows only the static methods to be used.
     */
    private CheckAccountFacadeFactory()
    {
    }
    public static ICheckAccountFacade getRemoteInstance() throws BOSException
    {
        return (ICheckAccountFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("9DD104A6"), ICheckAccountFacade.class);
    }
    public static ICheckAccountFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ICheckAccountFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("9DD104A6"), ICheckAccountFacade.class, objectCtx);
    }
    public static ICheckAccountFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (ICheckAccountFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("9DD104A6"));
    }
    public static ICheckAccountFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (ICheckAccountFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("9DD104A6"));
    }
}
