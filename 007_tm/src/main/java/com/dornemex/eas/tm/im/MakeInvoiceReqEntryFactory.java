/*
 * Hands out IMakeInvoiceReqEntry objects through BOSObjectFactory, and every method uses the same
 * fixed BOSObjectType code. The two remote methods ask for a proxy typed to the interface, one of
 * them also passing an object Context. The two local methods resolve the object from either a
 * Context or a session ID string.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class MakeInvoiceReqEntryFactory {
    /**
     * A private constructor leaves only the static factory methods usable.
     */
    private MakeInvoiceReqEntryFactory() {
    }

    public static com.dornemex.eas.tm.im.IMakeInvoiceReqEntry getRemoteInstance() throws BOSException {
        return (com.dornemex.eas.tm.im.IMakeInvoiceReqEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("AC364F1D"), IMakeInvoiceReqEntry.class);
    }

    /**
     * Behaves like getRemoteInstance but hands objectCtx to the created remote object.
     */
    public static com.dornemex.eas.tm.im.IMakeInvoiceReqEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException {
        return (com.dornemex.eas.tm.im.IMakeInvoiceReqEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("AC364F1D"), IMakeInvoiceReqEntry.class, objectCtx);
    }

    public static com.dornemex.eas.tm.im.IMakeInvoiceReqEntry getLocalInstance(com.dornemex.bos.Context ctx) throws BOSException {
        return (com.dornemex.eas.tm.im.IMakeInvoiceReqEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("AC364F1D"));
    }
    /**
     * Local lookup keyed by a session ID rather than a Context; it repeats the type code of the
     * other three methods, so changing the code means changing all four.
     */
    public static com.dornemex.eas.tm.im.IMakeInvoiceReqEntry getLocalInstance(String sessionID) throws BOSException {
        return (com.dornemex.eas.tm.im.IMakeInvoiceReqEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("AC364F1D"));
    }


}
