// Stand-in for the platform's com.dornemex.eas.basedata.master.material.MultiMeasureUnitFactory.
package com.dornemex.eas.basedata.master.material;

public class MultiMeasureUnitFactory
{
    public static IMultiMeasureUnit getRemoteInstance() throws com.dornemex.bos.BOSException { return (IMultiMeasureUnit) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("525D7864"), IMultiMeasureUnit.class); }
    public static IMultiMeasureUnit getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (IMultiMeasureUnit) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("525D7864"), IMultiMeasureUnit.class, objectCtx); }
    public static IMultiMeasureUnit getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (IMultiMeasureUnit) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("525D7864")); }
}
