/*
 * Hands out ICustomerMailing objects through BOSObjectFactory. Each of its four static methods
 * builds a BOSObjectType from the same type string that CustomerMailing.getType returns, then
 * casts the result to ICustomerMailing. The remote variants also pass the interface class, one
 * adding a caller-given object context. The local variants bind to a Context or a session ID.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CustomerMailingFactory {
    /**
     * Private so that only the static methods are used.
     */
    private CustomerMailingFactory() {

    }

    @SuppressWarnings("unchecked")
    public static ICustomerMailing getRemoteInstance() throws BOSException {
        return (ICustomerMailing) BOSObjectFactory.createRemoteBOSObject(
                new BOSObjectType("2BC97DC7"), ICustomerMailing.class);
    }

    @SuppressWarnings("unchecked")
    public static ICustomerMailing getRemoteInstanceWithObjectContext(
            Context objectCtx) throws BOSException {
        return (ICustomerMailing) BOSObjectFactory
                .createRemoteBOSObjectWithObjectContext(new BOSObjectType(
                        "2BC97DC7"), ICustomerMailing.class, objectCtx);
    }

    @SuppressWarnings("unchecked")
    public static ICustomerMailing getLocalInstance(Context ctx)
            throws BOSException {
        return (ICustomerMailing) BOSObjectFactory.createBOSObject(ctx,
                new BOSObjectType("2BC97DC7"));
    }

    @SuppressWarnings("unchecked")
    public static ICustomerMailing getLocalInstance(String sessionID)
            throws BOSException {
        return (ICustomerMailing) BOSObjectFactory.createBOSObject(sessionID,
                new BOSObjectType("2BC97DC7"));
    }
}
