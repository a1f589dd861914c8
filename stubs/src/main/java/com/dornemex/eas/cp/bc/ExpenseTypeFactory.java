// Stand-in for the platform's com.dornemex.eas.cp.bc.ExpenseTypeFactory.
package com.dornemex.eas.cp.bc;

public class ExpenseTypeFactory
{
    public static IExpenseType getRemoteInstance() throws com.dornemex.bos.BOSException { return (IExpenseType) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("9917B666"), IExpenseType.class); }
    public static IExpenseType getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (IExpenseType) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("9917B666"), IExpenseType.class, objectCtx); }
    public static IExpenseType getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (IExpenseType) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("9917B666")); }
}
