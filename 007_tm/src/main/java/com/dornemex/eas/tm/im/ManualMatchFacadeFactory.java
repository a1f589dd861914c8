/*
 * Creates IManualMatchFacade instances for one BOS object type, the same type string
 * ManualMatchFacade reports. The remote variants obtain a proxy by type and interface, optionally
 * with an object Context. The local variants build the object from a Context or a session ID by
 * type alone.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ManualMatchFacadeFactory
{
    /**
     * The private constructor prevents instantiation; callers use the static methods only.
     */
    private ManualMatchFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.im.IManualMatchFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.IManualMatchFacade) BOSObjectFactory.createRemoteBOSObject(
                new BOSObjectType("3459CA92"),
                com.dornemex.eas.tm.im.IManualMatchFacade.class);
    }
    public static com.dornemex.eas.tm.im.IManualMatchFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IManualMatchFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(
                new BOSObjectType("3459CA92"),
                com.dornemex.eas.tm.im.IManualMatchFacade.class,
                objectCtx);
    }
    public static com.dornemex.eas.tm.im.IManualMatchFacade getLocalInstance(Context ctx)
            throws BOSException
    {
        // No interface class is given for local creation, so the cast relies on the object created
        // for this type implementing IManualMatchFacade.
        return (com.dornemex.eas.tm.im.IManualMatchFacade) BOSObjectFactory
                .createBOSObject(
                        ctx,
                        new BOSObjectType("3459CA92"));
    }
    public static com.dornemex.eas.tm.im.IManualMatchFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.IManualMatchFacade) BOSObjectFactory
                .createBOSObject(
                        sessionID,
                        new BOSObjectType("3459CA92"));
    }
	
}
