/*
 * Creates IMakeInvoiceReqFacade instances through BOSObjectFactory under one fixed type code, the
 * same one MakeInvoiceReqFacade.getType returns. There are remote proxies, with or without an
 * object Context, and local objects looked up from either a Context or a session ID.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class MakeInvoiceReqFacadeFactory
{
    /**
     * A private constructor, so only the static methods are used.
     */
    private MakeInvoiceReqFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.im.IMakeInvoiceReqFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.IMakeInvoiceReqFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("A218A220"), IMakeInvoiceReqFacade.class);
    }
    /**
     * Same as getRemoteInstance, but the given objectCtx goes along to the created remote object.
     */
    public static com.dornemex.eas.tm.im.IMakeInvoiceReqFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IMakeInvoiceReqFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("A218A220"), IMakeInvoiceReqFacade.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.IMakeInvoiceReqFacade getLocalInstance(com.dornemex.bos.Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IMakeInvoiceReqFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("A218A220"));
    }
    /**
     * Local lookup by session ID string; it keeps the type code used by the three methods above.
     */
    public static com.dornemex.eas.tm.im.IMakeInvoiceReqFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IMakeInvoiceReqFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("A218A220"));
    }
}
