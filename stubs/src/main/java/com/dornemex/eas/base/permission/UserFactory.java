// Stand-in for the platform's com.dornemex.eas.base.permission.UserFactory.
package com.dornemex.eas.base.permission;

public class UserFactory
{
    public static IUser getRemoteInstance() throws com.dornemex.bos.BOSException { return (IUser) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("FF1A0C0B"), IUser.class); }
    public static IUser getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (IUser) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("FF1A0C0B")); }
}
