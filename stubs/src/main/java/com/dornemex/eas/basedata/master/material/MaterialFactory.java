// Stand-in for the platform's com.dornemex.eas.basedata.master.material.MaterialFactory.
package com.dornemex.eas.basedata.master.material;

public class MaterialFactory
{
    public static IMaterial getRemoteInstance() throws com.dornemex.bos.BOSException { return (IMaterial) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("4409E7F0"), IMaterial.class); }
    public static IMaterial getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (IMaterial) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("4409E7F0"), IMaterial.class, objectCtx); }
    public static IMaterial getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (IMaterial) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("4409E7F0")); }
}
