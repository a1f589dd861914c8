/*
 * Static factory for IWriteBackFacade using the type id "FD2BEF62", the same id that
 * WriteBackFacade.getType returns. The remote variants pass the interface class, optionally with
 * an object context, and the local variants build the facade from a Context or a session id. The
 * private constructor below keeps the class from being instantiated, so it is used only through
 * these static methods.
 */
package com.dornemex.eas.tm.im.common.writeback;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class WriteBackFacadeFactory
{
    private WriteBackFacadeFactory()
    {
    }
    public static com.dornemex.eas.tm.im.common.writeback.IWriteBackFacade getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.common.writeback.IWriteBackFacade) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("FD2BEF62"), com.dornemex.eas.tm.im.common.writeback.IWriteBackFacade.class);
    }
    public static com.dornemex.eas.tm.im.common.writeback.IWriteBackFacade getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.common.writeback.IWriteBackFacade) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("FD2BEF62"), com.dornemex.eas.tm.im.common.writeback.IWriteBackFacade.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.common.writeback.IWriteBackFacade getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.common.writeback.IWriteBackFacade) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("FD2BEF62"));
    }
    public static com.dornemex.eas.tm.im.common.writeback.IWriteBackFacade getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.common.writeback.IWriteBackFacade) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("FD2BEF62"));
    }
}
