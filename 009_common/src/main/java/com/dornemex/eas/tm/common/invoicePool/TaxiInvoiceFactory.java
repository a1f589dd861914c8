/*
 * Supplies ITaxiInvoice business objects, remote or local, by asking the platform object factory
 * for the object type built from one fixed type id string.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxiInvoiceFactory
{
    /**
     * Private, so the class is used only through its static methods.
     */
    private TaxiInvoiceFactory()
    {
    }
    public static ITaxiInvoice getRemoteInstance() throws BOSException
    {
        return (ITaxiInvoice)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("62B7202F"), ITaxiInvoice.class);
    }
    /**
     * Remote variants pass ITaxiInvoice.class to the factory; this one also carries an object
     * context. The type id literal is repeated in all four methods, so a change must reach every
     * one.
     */
    public static ITaxiInvoice getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ITaxiInvoice)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("62B7202F"), ITaxiInvoice.class, objectCtx);
    }
    /**
     * Local variants bind to a server context or to a session id, and pass no interface class,
     * relying on the cast.
     */
    public static ITaxiInvoice getLocalInstance(Context ctx) throws BOSException
    {
        return (ITaxiInvoice)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("62B7202F"));
    }

    public static ITaxiInvoice getLocalInstance(String sessionID) throws BOSException
    {
        return (ITaxiInvoice)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("62B7202F"));
    }
}
