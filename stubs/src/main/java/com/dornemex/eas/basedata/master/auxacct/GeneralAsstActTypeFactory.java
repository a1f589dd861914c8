// Stand-in for the platform's com.dornemex.eas.basedata.master.auxacct.GeneralAsstActTypeFactory.
package com.dornemex.eas.basedata.master.auxacct;

public class GeneralAsstActTypeFactory
{
    public static IGeneralAsstActType getRemoteInstance() throws com.dornemex.bos.BOSException { return (IGeneralAsstActType) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("DB4A6A03"), IGeneralAsstActType.class); }
    public static IGeneralAsstActType getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (IGeneralAsstActType) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("DB4A6A03")); }
}
