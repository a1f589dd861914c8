/*
 * Static factory with a private constructor that yields ILandUseCerOtherBackDataEntry objects for
 * type "D2103FF9". Remote instances come from BOSObjectFactory.createRemoteBOSObject, optionally
 * with an object context, and local instances come from createBOSObject using either a Context or
 * a session ID.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class LandUseCerOtherBackDataEntryFactory
{
    private LandUseCerOtherBackDataEntryFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.ILandUseCerOtherBackDataEntry getRemoteInstance() throws BOSException
    {
        // The interface class is passed with the type so the returned proxy can be cast to
        // ILandUseCerOtherBackDataEntry.
        return (com.dornemex.eas.tm.td.cloud.ILandUseCerOtherBackDataEntry)
            BOSObjectFactory.createRemoteBOSObject
            (new BOSObjectType("D2103FF9"), com.dornemex.eas.tm.td.cloud.ILandUseCerOtherBackDataEntry.class);
    }
    /**
     * Same as getRemoteInstance, with objectCtx passed through to the created object.
     */
    public static com.dornemex.eas.tm.td.cloud.ILandUseCerOtherBackDataEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ILandUseCerOtherBackDataEntry)
            BOSObjectFactory.createRemoteBOSObjectWithObjectContext
            (new BOSObjectType("D2103FF9"), com.dornemex.eas.tm.td.cloud.ILandUseCerOtherBackDataEntry.class, objectCtx);
    }
    /**
     * The local variant binds the object to ctx, and the type id must match the one returned by
     * LandUseCerOtherBackDataEntry.getType.
     */
    public static com.dornemex.eas.tm.td.cloud.ILandUseCerOtherBackDataEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ILandUseCerOtherBackDataEntry)
            BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("D2103FF9"));
    }
    public static com.dornemex.eas.tm.td.cloud.ILandUseCerOtherBackDataEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.ILandUseCerOtherBackDataEntry)
            BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("D2103FF9"));
    }
}
