// Stand-in for the platform's com.dornemex.eas.base.commonquery.QuerySolutionFactory
package com.dornemex.eas.base.commonquery;

public class QuerySolutionFactory
{
    public static IQuerySolution getRemoteInstance() throws com.dornemex.bos.BOSException { return (IQuerySolution) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("F1A0C401"), IQuerySolution.class); }
    public static IQuerySolution getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (IQuerySolution) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("F1A0C401"), IQuerySolution.class, objectCtx); }
    public static IQuerySolution getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (IQuerySolution) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("F1A0C401")); }
}
