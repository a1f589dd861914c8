// Stand-in for the platform's com.dornemex.eas.basedata.assistant.CurrencyFactory.
package com.dornemex.eas.basedata.assistant;

public class CurrencyFactory
{
    public static ICurrency getRemoteInstance() throws com.dornemex.bos.BOSException { return (ICurrency) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("DB4A6A01"), ICurrency.class); }
    public static ICurrency getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (ICurrency) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("DB4A6A01")); }
}
