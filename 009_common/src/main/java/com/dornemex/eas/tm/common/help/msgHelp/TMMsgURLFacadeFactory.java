/*
 * Static factory for ITMMsgURLFacade instances; the private constructor keeps it from being
 * instantiated. The remote forms ask BOSObjectFactory for a remote object, optionally with an
 * object context. The local forms build one from a context or a session ID. All four use the type
 * code that TMMsgURLFacade.getType returns.
 */
package com.dornemex.eas.tm.common.help.msgHelp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TMMsgURLFacadeFactory
{
    private TMMsgURLFacadeFactory()
    {
    }
    public static ITMMsgURLFacade getRemoteInstance() throws BOSException
    {
        return (ITMMsgURLFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("ED67B234"), ITMMsgURLFacade.class);
    }
    public static ITMMsgURLFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ITMMsgURLFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("ED67B234"), ITMMsgURLFacade.class, objectCtx);
    }
    public static ITMMsgURLFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (ITMMsgURLFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("ED67B234"));
    }
    public static ITMMsgURLFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (ITMMsgURLFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("ED67B234"));
    }
    
}
