/*
 * Static entry points for obtaining an IEasToolsetFacade through BOSObjectFactory. One creates a
 * plain remote object and one a remote object with an object context; two create local objects
 * bound to a Context or a session ID. All four build the object type from the same string as
 * EasToolsetFacade.getType and cast the framework's result to the interface.
 */
package com.dornemex.eas.toolset;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class EasToolsetFacadeFactory
{
    /**
     * The private constructor keeps this holder of static methods from being instantiated.
     */
    private EasToolsetFacadeFactory()
    {
    }
    public static IEasToolsetFacade getRemoteInstance() throws BOSException
    {
        return (IEasToolsetFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("EC6CA8A3"),IEasToolsetFacade.class);
    }
    public static IEasToolsetFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IEasToolsetFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("EC6CA8A3"),IEasToolsetFacade.class, objectCtx);
    }
    public static IEasToolsetFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (IEasToolsetFacade) BOSObjectFactory.createBOSObject(ctx,new BOSObjectType("EC6CA8A3"));
    }
    public static IEasToolsetFacade getLocalInstance(String sessionID) throws BOSException
    {
    	return (IEasToolsetFacade) BOSObjectFactory.createBOSObject(sessionID,new BOSObjectType("EC6CA8A3"));
    }
}
