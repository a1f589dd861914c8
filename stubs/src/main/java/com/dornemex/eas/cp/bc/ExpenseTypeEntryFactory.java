// Stand-in for the platform's com.dornemex.eas.cp.bc.ExpenseTypeEntryFactory.
package com.dornemex.eas.cp.bc;

public class ExpenseTypeEntryFactory
{
    public static IExpenseTypeEntry getRemoteInstance() throws com.dornemex.bos.BOSException { return (IExpenseTypeEntry) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObject(new com.dornemex.bos.util.BOSObjectType("7D61A579"), IExpenseTypeEntry.class); }
    public static IExpenseTypeEntry getRemoteInstanceWithObjectContext(com.dornemex.bos.Context objectCtx) throws com.dornemex.bos.BOSException { return (IExpenseTypeEntry) com.dornemex.bos.BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new com.dornemex.bos.util.BOSObjectType("7D61A579"), IExpenseTypeEntry.class, objectCtx); }
    public static IExpenseTypeEntry getLocalInstance(com.dornemex.bos.Context ctx) throws com.dornemex.bos.BOSException { return (IExpenseTypeEntry) com.dornemex.bos.BOSObjectFactory.createBOSObject(ctx, new com.dornemex.bos.util.BOSObjectType("7D61A579")); }
}
