/*
 * Creates ISettlementBillEntry objects through BOSObjectFactory as remote proxies, with or without
 * an object Context, or as local objects from a Context or session ID. Every method uses the same
 * type string and casts the result to the interface.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class SettlementBillEntryFactory
{
    /**
     * Private so the class is reached only through its static methods.
     */
    private SettlementBillEntryFactory()
    {
    }
    public static ISettlementBillEntry getRemoteInstance() throws BOSException
    {
        return (ISettlementBillEntry) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("C21EEAC9"), ISettlementBillEntry.class);
    }
    public static ISettlementBillEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ISettlementBillEntry) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("C21EEAC9"), ISettlementBillEntry.class, objectCtx);
    }
    public static ISettlementBillEntry getLocalInstance(Context ctx) throws BOSException
    {
        // Local creation passes no interface class, so this cast is the only type check.
        return (ISettlementBillEntry) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("C21EEAC9"));
    }
    public static ISettlementBillEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (ISettlementBillEntry) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("C21EEAC9"));
    }

}
