/*
 * Static factory handing out IVehicleManage objects through BOSObjectFactory. It uses the same
 * type string that VehicleManage.getType returns. The remote methods pass the interface class, one
 * of them with a caller Context. The local methods build the object from a Context or from a
 * session id. A private constructor leaves the static methods as the only entry points.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class VehicleManageFactory
{
    private VehicleManageFactory()
    {
    }
    public static com.dornemex.eas.tm.im.basedata.IVehicleManage getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IVehicleManage)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("566BA6EB"), com.dornemex.eas.tm.im.basedata.IVehicleManage.class);
    }
    public static com.dornemex.eas.tm.im.basedata.IVehicleManage getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IVehicleManage)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("566BA6EB"), com.dornemex.eas.tm.im.basedata.IVehicleManage.class, objectCtx);
    }
    /**
     * Local creation with a live Context; the string overload below does the same from a session
     * id.
     */
    public static com.dornemex.eas.tm.im.basedata.IVehicleManage getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IVehicleManage)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("566BA6EB"));
    }
    public static com.dornemex.eas.tm.im.basedata.IVehicleManage getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IVehicleManage)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("566BA6EB"));
    }
}
