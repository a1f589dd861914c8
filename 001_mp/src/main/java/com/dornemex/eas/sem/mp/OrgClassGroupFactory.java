/*
 * Static helpers creating IOrgClassGroup objects through BOSObjectFactory, either as remote
 * proxies, optionally with an object context, or as local objects tied to a Context or a session
 * ID. Each one rebuilds the type that OrgClassGroup.getType returns.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class OrgClassGroupFactory
{
    /**
     * Private constructor; callers use only the static methods.
     */
    private OrgClassGroupFactory()
    {
    }
    public static IOrgClassGroup getRemoteInstance() throws BOSException
    {
        return (IOrgClassGroup)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("BDFBF430"), IOrgClassGroup.class);
    }
    public static IOrgClassGroup getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IOrgClassGroup)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("BDFBF430"), IOrgClassGroup.class, objectCtx);
    }
    public static IOrgClassGroup getLocalInstance(Context ctx) throws BOSException
    {
        return (IOrgClassGroup)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("BDFBF430"));
    }
    /**
     * Variant that names the session by ID instead of passing a Context.
     */
    public static IOrgClassGroup getLocalInstance(String sessionID) throws BOSException
    {
        return (IOrgClassGroup)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("BDFBF430"));
    }
}
