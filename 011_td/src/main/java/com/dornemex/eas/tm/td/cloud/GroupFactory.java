/*
 * Static factory for IGroup objects: remote instances come from BOSObjectFactory as proxies for
 * IGroup, optionally carrying an object Context, and local ones are created from a Context or a
 * session ID. All four methods use the type key that Group.getType returns.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class GroupFactory
{
    /**
     * The constructor is private, so the class is used only through its static methods.
     */
    private GroupFactory()
    {
    }
    public static IGroup getRemoteInstance() throws BOSException
    {
        return (IGroup)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("3EAAFFCB"), IGroup.class);
    }
    public static IGroup getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IGroup)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("3EAAFFCB"), IGroup.class, objectCtx);
    }
    public static IGroup getLocalInstance(Context ctx) throws BOSException
    {
        return (IGroup)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("3EAAFFCB"));
    }
    public static IGroup getLocalInstance(String sessionID) throws BOSException
    {
        return (IGroup)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("3EAAFFCB"));
    }
}
