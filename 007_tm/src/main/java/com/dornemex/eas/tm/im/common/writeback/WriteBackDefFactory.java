/*
 * Static factory for IWriteBackDef. All four methods use the type id "F206FA3D" with
 * BOSObjectFactory. The remote variants also pass the interface class, with or without an object
 * context, and the local variants build the object from a Context or a session id.
 */
package com.dornemex.eas.tm.im.common.writeback;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class WriteBackDefFactory
{
    /**
     * The constructor is private, so the class serves only through its static methods.
     */
    private WriteBackDefFactory()
    {
    }
    public static IWriteBackDef getRemoteInstance() throws BOSException
    {
        return (IWriteBackDef) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("F206FA3D"), com.dornemex.eas.tm.im.common.writeback.IWriteBackDef.class);
    }
    public static IWriteBackDef getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IWriteBackDef) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("F206FA3D"), com.dornemex.eas.tm.im.common.writeback.IWriteBackDef.class, objectCtx);
    }
    public static IWriteBackDef getLocalInstance(Context ctx) throws BOSException
    {
        return (IWriteBackDef) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("F206FA3D"));
    }
    public static IWriteBackDef getLocalInstance(String sessionID) throws BOSException
    {
        return (IWriteBackDef) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("F206FA3D"));
    }
}
