/*
 * Static entry point that obtains IRentalContractEntry implementations through BOSObjectFactory,
 * as a remote object or as a local one bound to a Context or a session ID. All four methods use
 * the type string that RentalContractEntry.getType() returns and cast the result to
 * IRentalContractEntry.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class RentalContractEntryFactory
{
    /**
     * The constructor is private because the class holds only static methods and is never
     * instantiated.
     */
    private RentalContractEntryFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.IRentalContractEntry getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IRentalContractEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("DB05E408"),com.dornemex.eas.tm.td.cloud.IRentalContractEntry.class);
    }
    public static com.dornemex.eas.tm.td.cloud.IRentalContractEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Differs from getRemoteInstance only by forwarding objectCtx to the factory.
        return (com.dornemex.eas.tm.td.cloud.IRentalContractEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("DB05E408"),com.dornemex.eas.tm.td.cloud.IRentalContractEntry.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.cloud.IRentalContractEntry getLocalInstance(Context ctx) throws BOSException
    {
        // The local variants pass no interface class, so the cast alone enforces the returned
        // type.
        return (com.dornemex.eas.tm.td.cloud.IRentalContractEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("DB05E408"));
    }
    public static com.dornemex.eas.tm.td.cloud.IRentalContractEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IRentalContractEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("DB05E408"));
    }
}
