/*
 * Static factory for ITeService instances, either remote or local and bound to a context or
 * session ID. Every method passes the same object type string to BOSObjectFactory and casts the
 * result to ITeService.
 */
package com.dornemex.eas.tm.td.directdeclare;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TeServiceFactory
{
    /**
     * Private constructor, so the factory is used only through its static methods.
     */
    private TeServiceFactory(){}
    public static com.dornemex.eas.tm.td.directdeclare.ITeService getRemoteInstance() throws BOSException
    {
        // Remote instance with no explicit object context.
        return (com.dornemex.eas.tm.td.directdeclare.ITeService) BOSObjectFactory.createRemoteBOSObject
		    (new BOSObjectType("180A6EC2") ,com.dornemex.eas.tm.td.directdeclare.ITeService.class);
    }
    public static com.dornemex.eas.tm.td.directdeclare.ITeService getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Remote instance that carries the given object context.
        return (com.dornemex.eas.tm.td.directdeclare.ITeService) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("180A6EC2") ,com.dornemex.eas.tm.td.directdeclare.ITeService.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.directdeclare.ITeService getLocalInstance(Context ctx) throws BOSException
    {
        // Local instance created within the given context.
        return (com.dornemex.eas.tm.td.directdeclare.ITeService) BOSObjectFactory.createBOSObject(ctx,new BOSObjectType("180A6EC2"));
    }
    public static com.dornemex.eas.tm.td.directdeclare.ITeService getLocalInstance(String sessionID) throws BOSException
    {
        // Local instance resolved from a session ID.
        return (com.dornemex.eas.tm.td.directdeclare.ITeService) BOSObjectFactory.createBOSObject(sessionID,new BOSObjectType("180A6EC2"));
    }
}
