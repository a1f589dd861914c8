/*
 * Creates INonCompliantInvoice objects through BOSObjectFactory, remote or local, always with the
 * type string that NonCompliantInvoice.getType() returns. The private constructor blocks
 * instantiation.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class NonCompliantInvoiceFactory
{
    private NonCompliantInvoiceFactory()
    {
    }
    public static INonCompliantInvoice getRemoteInstance() throws BOSException
    {
        return (INonCompliantInvoice) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("53B5897A"), INonCompliantInvoice.class);
    }

    public static INonCompliantInvoice getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (INonCompliantInvoice) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("53B5897A"), INonCompliantInvoice.class, objectCtx);
    }

    public static INonCompliantInvoice getLocalInstance(Context ctx) throws BOSException
    {
        return (INonCompliantInvoice) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("53B5897A"));
    }

    /**
     * Takes a session ID string in place of a Context but otherwise matches the overload above,
     * including the cast that fails on a non-matching object.
     */
    public static INonCompliantInvoice getLocalInstance(String sessionID) throws BOSException
    {
        return (INonCompliantInvoice) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("53B5897A"));
    }
}
