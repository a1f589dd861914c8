/*
 * Creates IUserGroup instances for the same type identifier that UserGroup.getType returns. Two
 * methods build remote objects, with or without an object context, and two build local ones from a
 * Context or a session ID. The private constructor leaves these static methods as the only way in.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class UserGroupFactory
{
    private UserGroupFactory()
    {
    }
    public static IUserGroup getRemoteInstance() throws BOSException
    {
        return (IUserGroup)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("59B644C0"), IUserGroup.class);    
    }
    public static IUserGroup getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IUserGroup)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("59B644C0"), IUserGroup.class, objectCtx);    
    }
    public static IUserGroup getLocalInstance(Context ctx) throws BOSException
    {
        return (IUserGroup)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("59B644C0"));    
    }
    public static IUserGroup getLocalInstance(String sessionID) throws BOSException
    {
        return (IUserGroup)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("59B644C0"));    
    }

}
