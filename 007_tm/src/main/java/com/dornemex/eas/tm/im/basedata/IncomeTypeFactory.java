/*
 * Static factory that yields IIncomeType objects remotely, remotely with an object context, or
 * locally from a Context or a session id. Every method uses the type string that
 * IncomeType.getType returns. The private constructor prevents instances.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class IncomeTypeFactory
{
    private IncomeTypeFactory()
    {}
    public static IIncomeType getRemoteInstance() throws BOSException
    {
        return (IIncomeType) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("B7EDE389"), IIncomeType.class);
    }
    public static IIncomeType getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IIncomeType) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("B7EDE389"), IIncomeType.class, objectCtx);
    }
    /**
     * Only the remote variants hand IIncomeType.class to BOSObjectFactory. The local ones rely on
     * the cast alone.
     */
    public static IIncomeType getLocalInstance(Context ctx) throws BOSException
    {
        return (IIncomeType) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("B7EDE389"));
    }
    public static IIncomeType getLocalInstance(String sessionID) throws BOSException
    {
        return (IIncomeType) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("B7EDE389"));
    }
}
