/*
 * Supplies ICheckAccount business objects through BOSObjectFactory, remote or local, with every
 * method building its type from the same literal so that all four yield the same kind of object.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CheckAccountFactory
{
    private CheckAccountFactory()
    {
    }
    public static ICheckAccount getRemoteInstance() throws BOSException
    {
        return (ICheckAccount) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("7DAB8CC8"), ICheckAccount.class);
    }
    /**
     * Differs from getRemoteInstance only by handing objectCtx on to
     * createRemoteBOSObjectWithObjectContext.
     */
    public static ICheckAccount getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ICheckAccount) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("7DAB8CC8"), ICheckAccount.class, objectCtx);
    }
    public static ICheckAccount getLocalInstance(Context ctx) throws BOSException
    {
        return (ICheckAccount) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("7DAB8CC8"));
    }
    public static ICheckAccount getLocalInstance(String sessionID) throws BOSException
    {
        return (ICheckAccount) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("7DAB8CC8"));
    }
}
