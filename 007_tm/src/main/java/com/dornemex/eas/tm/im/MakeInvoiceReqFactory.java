/*
 * Supplies IMakeInvoiceReq objects from BOSObjectFactory, every method keyed by one fixed type
 * code. The remote pair asks for a proxy typed to the interface, optionally with an object
 * Context. The local pair resolves the object from a Context or from a session ID.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class MakeInvoiceReqFactory {
    /**
     * The private constructor blocks instantiation, leaving the static methods.
     */
    private MakeInvoiceReqFactory() {

    }

    public static com.dornemex.eas.tm.im.IMakeInvoiceReq getRemoteInstance() throws BOSException {
        return (com.dornemex.eas.tm.im.IMakeInvoiceReq) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("AC368D2D"), IMakeInvoiceReq.class);
    }



    /**
     * Like getRemoteInstance, plus the objectCtx handed to the remote object.
     */
    public static com.dornemex.eas.tm.im.IMakeInvoiceReq getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException {
        return (com.dornemex.eas.tm.im.IMakeInvoiceReq) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("AC368D2D"), IMakeInvoiceReq.class, objectCtx);
    }



    public static com.dornemex.eas.tm.im.IMakeInvoiceReq getLocalInstance(com.dornemex.bos.Context ctx) throws BOSException {
        return (com.dornemex.eas.tm.im.IMakeInvoiceReq) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("AC368D2D"));
    }

    /**
     * Session-ID variant of the local lookup, using the same type code as the other three methods.
     */
    public static com.dornemex.eas.tm.im.IMakeInvoiceReq getLocalInstance(String sessionID) throws BOSException {
        return (com.dornemex.eas.tm.im.IMakeInvoiceReq) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("AC368D2D"));
    }


}
