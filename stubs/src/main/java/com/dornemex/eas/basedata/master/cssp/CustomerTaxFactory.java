// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.CustomerTaxFactory.
package com.dornemex.eas.basedata.master.cssp;

public class CustomerTaxFactory
{
    public static ICustomerTax getRemoteInstance() throws com.dornemex.bos.BOSException { return (ICustomerTax) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("C5937C99"), ICustomerTax.class); }
    public static ICustomerTax getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (ICustomerTax) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("C5937C99"), ICustomerTax.class, objectCtx); }
    public static ICustomerTax getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (ICustomerTax) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("C5937C99")); }
}
