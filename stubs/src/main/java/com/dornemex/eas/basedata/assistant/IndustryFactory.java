// Stand-in for the platform's com.dornemex.eas.basedata.assistant.IndustryFactory.
package com.dornemex.eas.basedata.assistant;

public class IndustryFactory
{
    public static IIndustry getRemoteInstance() throws com.dornemex.bos.BOSException { return (IIndustry) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("DB4A6A02"), IIndustry.class); }
    public static IIndustry getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (IIndustry) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("DB4A6A02")); }
}
