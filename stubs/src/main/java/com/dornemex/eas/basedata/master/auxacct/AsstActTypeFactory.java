// Stand-in for the platform's com.dornemex.eas.basedata.master.auxacct.AsstActTypeFactory.
package com.dornemex.eas.basedata.master.auxacct;

public class AsstActTypeFactory
{
    public static IAsstActType getRemoteInstance() throws com.dornemex.bos.BOSException { return (IAsstActType) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("DFBA4D3D"), IAsstActType.class); }
    public static IAsstActType getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (IAsstActType) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("DFBA4D3D"), IAsstActType.class, objectCtx); }
    public static IAsstActType getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (IAsstActType) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("DFBA4D3D")); }
}
