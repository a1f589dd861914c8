/*
 * Static, non-instantiable source of ICheckItemType objects. The remote methods ask
 * BOSObjectFactory for a remote object by type and interface, optionally with an object context.
 * The local methods build one from a Context or a session ID. Every method uses the same type
 * string that CheckItemType.getType returns.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class CheckItemTypeFactory
{
    /**
     * A private constructor keeps the class to its static methods.
     */
    private CheckItemTypeFactory()
    {
    }
    /**
     * The interface class is passed along with the type, and the result is cast back to
     * ICheckItemType.
     */
    public static com.dornemex.eas.tm.td.cloud.datamodel.ICheckItemType getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.ICheckItemType)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("FD580DB2"), com.dornemex.eas.tm.td.cloud.datamodel.ICheckItemType.class);
    }
    /**
     * Same as getRemoteInstance, but objectCtx is handed to BOSObjectFactory as well.
     */
    public static com.dornemex.eas.tm.td.cloud.datamodel.ICheckItemType getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.ICheckItemType)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("FD580DB2"), com.dornemex.eas.tm.td.cloud.datamodel.ICheckItemType.class, objectCtx);
    }
    /**
     * The local forms pass no interface class; the cast to ICheckItemType relies on the built
     * object implementing it.
     */
    public static com.dornemex.eas.tm.td.cloud.datamodel.ICheckItemType getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.ICheckItemType)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("FD580DB2"));
    }
    /**
     * Identifies the local object by session ID instead of a Context.
     */
    public static com.dornemex.eas.tm.td.cloud.datamodel.ICheckItemType getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.ICheckItemType)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("FD580DB2"));
    }
}
