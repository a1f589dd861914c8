/*
 * Static factory for IVehicleManageEntry objects, all built through BOSObjectFactory with the same
 * type string, created anew on each call. The private constructor stops instances.
 * getRemoteInstance and getRemoteInstanceWithObjectContext ask for a remote object, the second
 * carrying a caller Context. The two getLocalInstance overloads create a local object from either
 * a Context or a session id.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class VehicleManageEntryFactory
{
    private VehicleManageEntryFactory()
    {
    }
    public static com.dornemex.eas.tm.im.basedata.IVehicleManageEntry getRemoteInstance() throws BOSException
    {
        // The requested interface is passed along with the type, and the result is cast to
        // IVehicleManageEntry.
        return (com.dornemex.eas.tm.im.basedata.IVehicleManageEntry)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("CDEF0C47"), com.dornemex.eas.tm.im.basedata.IVehicleManageEntry.class);
    }
    public static com.dornemex.eas.tm.im.basedata.IVehicleManageEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IVehicleManageEntry)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("CDEF0C47"), com.dornemex.eas.tm.im.basedata.IVehicleManageEntry.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.basedata.IVehicleManageEntry getLocalInstance(Context ctx) throws BOSException
    {
        // The local form passes no interface class, so the cast alone sets the returned type.
        return (com.dornemex.eas.tm.im.basedata.IVehicleManageEntry)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("CDEF0C47"));
    }
    public static com.dornemex.eas.tm.im.basedata.IVehicleManageEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IVehicleManageEntry)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("CDEF0C47"));
    }
}
