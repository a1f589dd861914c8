/*
 * Static factory that hands out IMakeInvoiceRelationEntry objects by asking BOSObjectFactory to
 * create an object for one fixed BOSObjectType code. The two remote methods pass the interface
 * class along with the type code, one of them adding a caller-supplied Context. The two local
 * methods pass a Context or a session id instead. Every method casts the result to the interface,
 * so an object of another type fails at the call with ClassCastException.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class MakeInvoiceRelationEntryFactory
{
    /**
     * The private constructor means the class is used only through its static methods.
     */
    private MakeInvoiceRelationEntryFactory()
    {
    }
    public static com.dornemex.eas.tm.im.IMakeInvoiceRelationEntry getRemoteInstance() throws BOSException
    {
        // The same type code string appears in all four methods, so a change to it must be made in
        // each of them.
        return (com.dornemex.eas.tm.im.IMakeInvoiceRelationEntry)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("0275D31E"), com.dornemex.eas.tm.im.IMakeInvoiceRelationEntry.class);
    }
    
    public static com.dornemex.eas.tm.im.IMakeInvoiceRelationEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IMakeInvoiceRelationEntry)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("0275D31E"), com.dornemex.eas.tm.im.IMakeInvoiceRelationEntry.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.IMakeInvoiceRelationEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IMakeInvoiceRelationEntry)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("0275D31E"));
    }
    
    public static com.dornemex.eas.tm.im.IMakeInvoiceRelationEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IMakeInvoiceRelationEntry)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("0275D31E"));
    }
    
}
