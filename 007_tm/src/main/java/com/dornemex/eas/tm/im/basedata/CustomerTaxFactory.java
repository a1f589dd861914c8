/*
 * Static factory for ICustomerTax. The remote methods ask BOSObjectFactory for an object of the
 * interface, and the local ones build it from a Context or a session ID. Every path uses the type
 * string that CustomerTax.getType returns.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CustomerTaxFactory
{
    private CustomerTaxFactory()
    {
    }
    public static ICustomerTax getRemoteInstance() throws BOSException
    {
        // A new BOSObjectType is made on each call. The result is cast to ICustomerTax, so an
        // object of another kind fails here with ClassCastException.
        return (ICustomerTax) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("3A8078A7"), ICustomerTax.class);
    }
    public static ICustomerTax getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ICustomerTax) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("3A8078A7"), ICustomerTax.class, objectCtx);
    }
    public static ICustomerTax getLocalInstance(Context ctx) throws BOSException
    {
        return (ICustomerTax) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("3A8078A7"));
    }
    public static ICustomerTax getLocalInstance(String sessionID) throws BOSException
    {
        return (ICustomerTax) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("3A8078A7"));
    }
}
