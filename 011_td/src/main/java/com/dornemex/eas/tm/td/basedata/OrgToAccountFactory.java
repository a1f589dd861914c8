/*
 * Creates IOrgToAccount objects, each bound to the same type identifier string: the remote methods
 * ask BOSObjectFactory for a remote object and also pass the interface class, while the local ones
 * build the object within a given Context or session id.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class OrgToAccountFactory
{
    private OrgToAccountFactory(){}
    public static IOrgToAccount getRemoteInstance() throws BOSException
    {
        return (IOrgToAccount) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("F0942080"), IOrgToAccount.class);
    }

	public static IOrgToAccount getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IOrgToAccount) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("F0942080"), IOrgToAccount.class, objectCtx);
    }
    public static IOrgToAccount getLocalInstance(Context ctx) throws BOSException
    {
        // Every method builds a new BOSObjectType from the same literal, so changing the
        // identifier means editing all four calls.
        return (IOrgToAccount) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("F0942080"));
    }
    public static IOrgToAccount getLocalInstance(String sessionID) throws BOSException
    {
        return (IOrgToAccount) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("F0942080"));
    }
}
