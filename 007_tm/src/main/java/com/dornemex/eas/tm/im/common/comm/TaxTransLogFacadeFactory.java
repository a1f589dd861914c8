/*
 * Static access to ITaxTransLogFacade objects by the same type string that
 * TaxTransLogFacade.getType returns. The remote methods ask BOSObjectFactory for a remote object
 * by type and interface, optionally with an object Context, while the local ones build the object
 * from a Context or a session ID. The private constructor keeps the class from being instantiated.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxTransLogFacadeFactory
{
    private TaxTransLogFacadeFactory()
    {
    }
    public static ITaxTransLogFacade getRemoteInstance() throws BOSException
    {
        return (ITaxTransLogFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("B13AFABB"), ITaxTransLogFacade.class);
    }
    public static ITaxTransLogFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ITaxTransLogFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("B13AFABB"), ITaxTransLogFacade.class, objectCtx);
    }
    public static ITaxTransLogFacade getLocalInstance(Context ctx) throws BOSException
    {
        // The local forms cast the result to ITaxTransLogFacade; a type string bound to another
        // class fails here with ClassCastException.
        return (ITaxTransLogFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("B13AFABB"));
    }
    public static ITaxTransLogFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (ITaxTransLogFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("B13AFABB"));
    }
}
