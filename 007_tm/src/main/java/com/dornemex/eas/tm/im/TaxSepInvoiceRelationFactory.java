/*
 * Supplies ITaxSepInvoiceRelation business objects through BOSObjectFactory, either as a remote
 * proxy or as a local object bound to a server Context or a session ID. All four methods build a
 * new BOSObjectType from one fixed type code and cast the result to ITaxSepInvoiceRelation, so
 * they differ only in how the object is reached. BOSException from the factory reaches the caller
 * unchanged.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxSepInvoiceRelationFactory
{
    /**
     * The private constructor means the class is used only through its static methods.
     */
    private TaxSepInvoiceRelationFactory()
    {
    }
    public static com.dornemex.eas.tm.im.ITaxSepInvoiceRelation getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.ITaxSepInvoiceRelation) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("6C94EE0F") ,com.dornemex.eas.tm.im.ITaxSepInvoiceRelation.class);
    }
    /**
     * This differs from getRemoteInstance only by passing the caller's object context to the
     * remote factory call.
     */
    public static com.dornemex.eas.tm.im.ITaxSepInvoiceRelation getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.ITaxSepInvoiceRelation) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("6C94EE0F") ,com.dornemex.eas.tm.im.ITaxSepInvoiceRelation.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.ITaxSepInvoiceRelation getLocalInstance(Context ctx) throws BOSException {
        return (com.dornemex.eas.tm.im.ITaxSepInvoiceRelation) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("6C94EE0F"));
    }
    public static com.dornemex.eas.tm.im.ITaxSepInvoiceRelation getLocalInstance(String sessionID) throws BOSException {
        return (com.dornemex.eas.tm.im.ITaxSepInvoiceRelation) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("6C94EE0F"));
    }
}
