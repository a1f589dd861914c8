// Stand-in for the platform's com.dornemex.eas.basedata.assistant.PeriodFactory.
package com.dornemex.eas.basedata.assistant;

public class PeriodFactory
{
    public static IPeriod getRemoteInstance() throws com.dornemex.bos.BOSException { return (IPeriod) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("3C5B8A4E"), IPeriod.class); }
    public static IPeriod getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (IPeriod) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("3C5B8A4E")); }
}
