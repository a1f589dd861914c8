/*
 * Static factory for IRentalContract objects. The remote variants ask BOSObjectFactory for a
 * remote object implementing the interface. The local variants create one from a Context or a
 * session ID. Each variant casts its result to IRentalContract.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class RentalContractFactory
{
    /**
     * The constructor is private, so the class is used only through its static methods.
     */
    private RentalContractFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.IRentalContract getRemoteInstance() throws BOSException
    {
        // The type literal matches the one RentalContract.getType() returns. Changing one without
        // the other makes the two disagree.
        return (com.dornemex.eas.tm.td.cloud.IRentalContract) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("986B3A8A"),com.dornemex.eas.tm.td.cloud.IRentalContract.class);
    }
    public static com.dornemex.eas.tm.td.cloud.IRentalContract getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IRentalContract) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("986B3A8A"),com.dornemex.eas.tm.td.cloud.IRentalContract.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.cloud.IRentalContract getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IRentalContract) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("986B3A8A"));
    }
    public static com.dornemex.eas.tm.td.cloud.IRentalContract getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IRentalContract) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("986B3A8A"));
    }
}
