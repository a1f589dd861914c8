/*
 * Static factory for IVehicleManageField objects built through BOSObjectFactory with a single type
 * string. Every call creates a new BOSObjectType. The remote paths pass the interface class, with
 * or without a caller Context. The local paths take a Context or a session id. The private
 * constructor keeps the class from being instantiated.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class VehicleManageFieldFactory
{
    private VehicleManageFieldFactory()
    {
    }
    public static com.dornemex.eas.tm.im.basedata.IVehicleManageField getRemoteInstance() throws BOSException
    {
        // Remote creation with the interface class supplied; the result is cast to
        // IVehicleManageField.
        return (com.dornemex.eas.tm.im.basedata.IVehicleManageField)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("CDFAA4CF"), com.dornemex.eas.tm.im.basedata.IVehicleManageField.class);
    }
    public static com.dornemex.eas.tm.im.basedata.IVehicleManageField getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IVehicleManageField)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("CDFAA4CF"), com.dornemex.eas.tm.im.basedata.IVehicleManageField.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.basedata.IVehicleManageField getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IVehicleManageField)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("CDFAA4CF"));
    }
    public static com.dornemex.eas.tm.im.basedata.IVehicleManageField getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.im.basedata.IVehicleManageField)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("CDFAA4CF"));
    }
}
