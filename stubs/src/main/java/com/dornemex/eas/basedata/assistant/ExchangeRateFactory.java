// Stand-in for the platform's com.dornemex.eas.basedata.assistant.ExchangeRateFactory.
package com.dornemex.eas.basedata.assistant;

public class ExchangeRateFactory
{
    public static IExchangeRate getRemoteInstance() throws com.dornemex.bos.BOSException { return (IExchangeRate) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("76A9E2A1"), IExchangeRate.class); }
    public static IExchangeRate getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (IExchangeRate) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("76A9E2A1"), IExchangeRate.class, objectCtx); }
    public static IExchangeRate getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (IExchangeRate) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("76A9E2A1")); }
}
