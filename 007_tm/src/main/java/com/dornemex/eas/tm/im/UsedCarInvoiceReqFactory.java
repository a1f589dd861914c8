/*
 * Static factory for IUsedCarInvoiceReq with the same four ways of obtaining an instance as the
 * other factories here; all four share one type key and cast to the interface.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class UsedCarInvoiceReqFactory {
    /**
     * Private and empty, so only the static methods are usable.
     */
    private UsedCarInvoiceReqFactory() {}

    public static IUsedCarInvoiceReq getRemoteInstance() throws BOSException {
        return (IUsedCarInvoiceReq) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("0CADF79B"), IUsedCarInvoiceReq.class);
    }

    public static IUsedCarInvoiceReq getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException {
        return (IUsedCarInvoiceReq) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("0CADF79B"), IUsedCarInvoiceReq.class, objectCtx);
    }

    public static IUsedCarInvoiceReq getLocalInstance(Context ctx) throws BOSException {
        return (IUsedCarInvoiceReq) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("0CADF79B"));
    }

    /**
     * The String overload passes its argument on as a session ID, whereas the Context overload
     * above takes a full context object.
     */
    public static IUsedCarInvoiceReq getLocalInstance(String sessionID) throws BOSException {
        return (IUsedCarInvoiceReq) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("0CADF79B"));
    }
}
