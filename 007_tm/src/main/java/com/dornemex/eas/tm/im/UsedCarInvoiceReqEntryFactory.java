/*
 * Static factory for the IUsedCarInvoiceReqEntry business object. It returns a remote proxy, a
 * remote proxy bound to an object context, or a local instance built from a Context or a session
 * ID string. All four paths give BOSObjectFactory the same type key and cast the result to the
 * interface.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class UsedCarInvoiceReqEntryFactory
{
    /**
     * The private constructor keeps the class static-only, since it is never instantiated.
     */
    private UsedCarInvoiceReqEntryFactory()
    {
    }

    public static IUsedCarInvoiceReqEntry getRemoteInstance() throws BOSException
    {
        return (IUsedCarInvoiceReqEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("60F3A997"), IUsedCarInvoiceReqEntry.class);
    }
    public static IUsedCarInvoiceReqEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IUsedCarInvoiceReqEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("60F3A997"), IUsedCarInvoiceReqEntry.class, objectCtx);    
}

    public static IUsedCarInvoiceReqEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (IUsedCarInvoiceReqEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("60F3A997"));
    }
    
    public static IUsedCarInvoiceReqEntry getLocalInstance(String sessionID) throws BOSException {
        return (IUsedCarInvoiceReqEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("60F3A997"));
    }
}
