/*
 * Static ways to get an ITMWEBMenu through BOSObjectFactory: remote, remote with an object
 * context, or local from a Context or a session ID. All four pass the BOSObjectType string that
 * TMWEBMenu.getType returns and cast the result to ITMWEBMenu.
 */
package com.dornemex.eas.tm.td.cloud.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TMWEBMenuFactory
{
    /**
     * Private, so only the static methods are used.
     */
    private TMWEBMenuFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.common.ITMWEBMenu getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.common.ITMWEBMenu)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("50FB91A0"), com.dornemex.eas.tm.td.cloud.common.ITMWEBMenu.class);
    }
    public static com.dornemex.eas.tm.td.cloud.common.ITMWEBMenu getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.common.ITMWEBMenu)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("50FB91A0"), com.dornemex.eas.tm.td.cloud.common.ITMWEBMenu.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.cloud.common.ITMWEBMenu getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.common.ITMWEBMenu)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("50FB91A0"));
    }
    
    /**
     * A bare null does not compile here, since it fits both getLocalInstance overloads; cast it to
     * Context or String.
     */
    public static com.dornemex.eas.tm.td.cloud.common.ITMWEBMenu getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.common.ITMWEBMenu)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("50FB91A0"));
    }
}
