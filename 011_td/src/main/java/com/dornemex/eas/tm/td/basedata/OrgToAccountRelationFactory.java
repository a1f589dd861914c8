/*
 * Produces IOrgToAccountRelation objects for one type identifier: two methods obtain a remote
 * object through BOSObjectFactory, one of them with an explicit object Context, and two create it
 * locally from a Context or a session id.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class OrgToAccountRelationFactory
{
    private OrgToAccountRelationFactory(){}
    public static IOrgToAccountRelation getRemoteInstance() throws BOSException
    {
        // The remote calls pass IOrgToAccountRelation.class as well; the local ones rely on the
        // cast alone to yield that interface.
        return (IOrgToAccountRelation) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("AF79FE9C"), IOrgToAccountRelation.class);
    }

	public static IOrgToAccountRelation getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IOrgToAccountRelation) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("AF79FE9C"), IOrgToAccountRelation.class, objectCtx);
    }
    public static IOrgToAccountRelation getLocalInstance(Context ctx) throws BOSException
    {
        return (IOrgToAccountRelation) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("AF79FE9C"));
    }
    public static IOrgToAccountRelation getLocalInstance(String sessionID) throws BOSException
    {
        return (IOrgToAccountRelation) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("AF79FE9C"));
    }
}
