/*
 * Static factory for ICustomerTaxEntry objects. It can create a remote instance, a remote instance
 * with an object context, or a local instance from a Context or a session ID. All four are created
 * under one type string and cast to the interface.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CustomerTaxEntryFactory
{
    /**
     * The private constructor prevents instances, since the class offers only static methods.
     */
    private CustomerTaxEntryFactory()
    {
    }
    public static ICustomerTaxEntry getRemoteInstance() throws BOSException
    {
        // This type string differs from the one used by CustomerTaxFactory and
        // CustomerTax.getType, so entry objects and CustomerTax objects are created as separate
        // types.
        return (ICustomerTaxEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("3C03F00B"), ICustomerTaxEntry.class);
    }
    public static ICustomerTaxEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ICustomerTaxEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("3C03F00B"), ICustomerTaxEntry.class, objectCtx);
    }
    public static ICustomerTaxEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (ICustomerTaxEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("3C03F00B"));
    }
    public static ICustomerTaxEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (ICustomerTaxEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("3C03F00B"));
    }
}
