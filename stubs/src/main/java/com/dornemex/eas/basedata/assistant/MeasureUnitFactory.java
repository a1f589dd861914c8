// Stand-in for the platform's com.dornemex.eas.basedata.assistant.MeasureUnitFactory.
package com.dornemex.eas.basedata.assistant;

public class MeasureUnitFactory
{
    public static IMeasureUnit getRemoteInstance() throws com.dornemex.bos.BOSException { return (IMeasureUnit) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("95BBE8E5"), IMeasureUnit.class); }
    public static IMeasureUnit getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (IMeasureUnit) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("95BBE8E5"), IMeasureUnit.class, objectCtx); }
    public static IMeasureUnit getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (IMeasureUnit) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("95BBE8E5")); }
}
