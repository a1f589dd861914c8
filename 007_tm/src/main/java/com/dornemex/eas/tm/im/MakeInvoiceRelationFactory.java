/*
 * Static factory for IMakeInvoiceRelation objects, built the same way as the relation entry
 * factory but with its own fixed BOSObjectType code. The remote methods hand BOSObjectFactory the
 * interface class, one of them with an extra Context. The local methods hand it a Context or a
 * session id. The cast in each method turns an object of the wrong type into a ClassCastException
 * at the call.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class MakeInvoiceRelationFactory
{
    /**
     * The private constructor means the class is used only through its static methods.
     */
    private MakeInvoiceRelationFactory()
    {
    }
    public static com.dornemex.eas.tm.im.IMakeInvoiceRelation getRemoteInstance() throws BOSException
    {
        // All four methods repeat this type code string, so they must be changed together.
        return (com.dornemex.eas.tm.im.IMakeInvoiceRelation)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("0EBBB5B4"), com.dornemex.eas.tm.im.IMakeInvoiceRelation.class);
    }
    
    public static com.dornemex.eas.tm.im.IMakeInvoiceRelation getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IMakeInvoiceRelation)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("0EBBB5B4"), com.dornemex.eas.tm.im.IMakeInvoiceRelation.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.IMakeInvoiceRelation getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IMakeInvoiceRelation)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("0EBBB5B4"));
    }
    
    public static com.dornemex.eas.tm.im.IMakeInvoiceRelation getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IMakeInvoiceRelation)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("0EBBB5B4"));
    }
    
}
