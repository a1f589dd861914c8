/*
 * Static factory for IUsedCarInvoiceReqFacade offering four paths: a remote lookup, a remote
 * lookup with an object context, or local creation from a Context or a session ID string. Each
 * path is keyed by the type string that UsedCarInvoiceReqFacade.getType also returns, and the
 * result is cast to the interface.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class UsedCarInvoiceReqFacadeFactory
{
    /**
     * The private constructor keeps the class static-only.
     */
    private UsedCarInvoiceReqFacadeFactory()
    {
    }
    public static IUsedCarInvoiceReqFacade getRemoteInstance() throws BOSException
    {
        // The cast fails with ClassCastException if the created object is not an
        // IUsedCarInvoiceReqFacade.
        return (IUsedCarInvoiceReqFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("8B4ED7DB"), IUsedCarInvoiceReqFacade.class);
    }
    public static IUsedCarInvoiceReqFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IUsedCarInvoiceReqFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("8B4ED7DB"), IUsedCarInvoiceReqFacade.class, objectCtx);    
}

    public static IUsedCarInvoiceReqFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (IUsedCarInvoiceReqFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("8B4ED7DB"));
    }
    
    public static IUsedCarInvoiceReqFacade getLocalInstance(String sessionID) throws BOSException {
        return (IUsedCarInvoiceReqFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("8B4ED7DB"));
    }
}
