/*
 * Hands out ICustomerMailingEntry objects through BOSObjectFactory. Each of the four static
 * methods builds a BOSObjectType from the same type string and casts what it gets back to
 * ICustomerMailingEntry. The remote pair also passes the interface class, with one adding a
 * caller-given object context. The local pair binds the object either to a Context or to a session
 * ID.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CustomerMailingEntryFactory {
    /**
     * Private so the class is reached only through its static methods.
     */
    private CustomerMailingEntryFactory() {

    }

    @SuppressWarnings("unchecked")
    public static ICustomerMailingEntry getRemoteInstance() throws BOSException {
        return (ICustomerMailingEntry) BOSObjectFactory
                .createRemoteBOSObject(new BOSObjectType("6F311EEB"),
                        ICustomerMailingEntry.class);
    }

    @SuppressWarnings("unchecked")
    public static ICustomerMailingEntry getRemoteInstanceWithObjectContext(
            Context objectCtx) throws BOSException {
        return (ICustomerMailingEntry) BOSObjectFactory
                .createRemoteBOSObjectWithObjectContext(new BOSObjectType(
                        "6F311EEB"), ICustomerMailingEntry.class, objectCtx);
    }

    @SuppressWarnings("unchecked")
    public static ICustomerMailingEntry getLocalInstance(Context ctx)
            throws BOSException {
        return (ICustomerMailingEntry) BOSObjectFactory.createBOSObject(ctx,
                new BOSObjectType("6F311EEB"));
    }

    @SuppressWarnings("unchecked")
    public static ICustomerMailingEntry getLocalInstance(String sessionID)
            throws BOSException {
        return (ICustomerMailingEntry) BOSObjectFactory.createBOSObject(
                sessionID, new BOSObjectType("6F311EEB"));
    }
}
