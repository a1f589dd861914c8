// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.CustomerCompanyInfoFactory.
package com.dornemex.eas.basedata.master.cssp;

public class CustomerCompanyInfoFactory
{
    public static ICustomerCompanyInfo getRemoteInstance() throws com.dornemex.bos.BOSException { return (ICustomerCompanyInfo) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("B623544F"), ICustomerCompanyInfo.class); }
    public static ICustomerCompanyInfo getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (ICustomerCompanyInfo) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("B623544F"), ICustomerCompanyInfo.class, objectCtx); }
    public static ICustomerCompanyInfo getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (ICustomerCompanyInfo) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("B623544F")); }
}
