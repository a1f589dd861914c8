// Stand-in for the platform's com.dornemex.eas.basedata.assistant.ProjectFactory
package com.dornemex.eas.basedata.assistant;

public class ProjectFactory
{
    public static IProject getRemoteInstance() throws com.dornemex.bos.BOSException { return (IProject) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("F1A0C302"), IProject.class); }
    public static IProject getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (IProject) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("F1A0C302"), IProject.class, objectCtx); }
    public static IProject getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (IProject) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("F1A0C302")); }
}
