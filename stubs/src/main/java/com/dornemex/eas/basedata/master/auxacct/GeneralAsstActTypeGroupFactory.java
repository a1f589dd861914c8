// Stand-in for the platform's com.dornemex.eas.basedata.master.auxacct.GeneralAsstActTypeGroupFactory.
package com.dornemex.eas.basedata.master.auxacct;

public class GeneralAsstActTypeGroupFactory
{
    public static IGeneralAsstActTypeGroup getRemoteInstance() throws com.dornemex.bos.BOSException { return (IGeneralAsstActTypeGroup) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("DB4A6A04"), IGeneralAsstActTypeGroup.class); }
    public static IGeneralAsstActTypeGroup getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (IGeneralAsstActTypeGroup) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("DB4A6A04")); }
}
