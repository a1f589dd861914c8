/*
 * Supplies IArchiveUrl business objects through BOSObjectFactory, either as remote objects, with
 * or without an object Context, or as local ones bound to a Context or a session ID. All four
 * methods build the object type from the same literal and must keep it identical so they all yield
 * the same kind of object.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class ArchiveUrlFactory
{
    /**
     * Private constructor blocks instantiation, leaving only the static methods.
     */
    private ArchiveUrlFactory()
    {
    }
    public static IArchiveUrl getRemoteInstance() throws BOSException
    {
        return (IArchiveUrl) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("537B7AD0"), IArchiveUrl.class);
    }
    public static IArchiveUrl getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (IArchiveUrl) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("537B7AD0"), IArchiveUrl.class, objectCtx);
    }
    public static IArchiveUrl getLocalInstance(Context ctx) throws BOSException
    {
        return (IArchiveUrl) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("537B7AD0"));
    }
    public static IArchiveUrl getLocalInstance(String sessionID) throws BOSException
    {
        return (IArchiveUrl) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("537B7AD0"));
    }
}
