/*
 * Static factory for ITeFacade instances, either remote or local and bound to a context or session
 * ID. Every method asks BOSObjectFactory for the object type that TeFacade.getType also returns,
 * then casts the result to ITeFacade.
 */
package com.dornemex.eas.tm.td.directdeclare;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TeFacadeFactory
{
    /**
     * Private constructor: the class is used only through its static methods.
     */
    private TeFacadeFactory(){}
    public static com.dornemex.eas.tm.td.directdeclare.ITeFacade getRemoteInstance() throws BOSException
    {
        // Remote instance with no explicit object context.
        return (com.dornemex.eas.tm.td.directdeclare.ITeFacade) BOSObjectFactory.createRemoteBOSObject
		    (new BOSObjectType("9710CBF3") ,com.dornemex.eas.tm.td.directdeclare.ITeFacade.class);
    }
    public static com.dornemex.eas.tm.td.directdeclare.ITeFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Remote instance that carries the given object context.
        return (com.dornemex.eas.tm.td.directdeclare.ITeFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("9710CBF3") ,com.dornemex.eas.tm.td.directdeclare.ITeFacade.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.directdeclare.ITeFacade getLocalInstance(Context ctx) throws BOSException
    {
        // Local instance created within the given context.
        return (com.dornemex.eas.tm.td.directdeclare.ITeFacade) BOSObjectFactory.createBOSObject(ctx,new BOSObjectType("9710CBF3"));
    }
    public static com.dornemex.eas.tm.td.directdeclare.ITeFacade getLocalInstance(String sessionID) throws BOSException
    {
        // Local instance resolved from a session ID instead of a context.
        return (com.dornemex.eas.tm.td.directdeclare.ITeFacade) BOSObjectFactory.createBOSObject(sessionID,new BOSObjectType("9710CBF3"));
    }
}
