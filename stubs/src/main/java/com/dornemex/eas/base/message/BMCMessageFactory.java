// Stand-in for the platform's com.dornemex.eas.base.message.BMCMessageFactory
package com.dornemex.eas.base.message;

public class BMCMessageFactory
{
    public static IBMCMessage getRemoteInstance() throws com.dornemex.bos.BOSException { return (IBMCMessage) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("F1A0C201"), IBMCMessage.class); }
    public static IBMCMessage getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (IBMCMessage) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("F1A0C201"), IBMCMessage.class, objectCtx); }
    public static IBMCMessage getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (IBMCMessage) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("F1A0C201")); }
}
