/*
 * Static helpers returning IOrgClass objects from BOSObjectFactory, remote or local, with every
 * method building the same BOSObjectType that OrgClass.getType returns.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class OrgClassFactory
{
    /**
     * Private so the class is never instantiated.
     */
    private OrgClassFactory()
    {
    }
    public static IOrgClass getRemoteInstance() throws BOSException
    {
        return (IOrgClass)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("21A88923"), IOrgClass.class);
    }
    /**
     * The object context is passed to BOSObjectFactory together with the type and the interface.
     */
    public static IOrgClass getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IOrgClass)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("21A88923"), IOrgClass.class, objectCtx);
    }
    /**
     * Local object bound to the given Context rather than a remote proxy.
     */
    public static IOrgClass getLocalInstance(Context ctx) throws BOSException
    {
        return (IOrgClass)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("21A88923"));
    }
    public static IOrgClass getLocalInstance(String sessionID) throws BOSException
    {
        return (IOrgClass)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("21A88923"));
    }
}
