/*
 * Hands out IRptBillRangeEntry instances through BOSObjectFactory, either as remote proxies or as
 * local objects bound to a Context or a session id. All four methods pass the same BOSObjectType
 * code, so they all address one business object type; the code must stay identical across them.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class RptBillRangeEntryFactory
{
    /**
     * Private constructor: the class is only a holder for static methods.
     */
    private RptBillRangeEntryFactory()
    {
    }
    /**
     * Remote proxy with no explicit context; the interface class is passed so the factory can
     * build a proxy of that type.
     */
    public static com.dornemex.eas.tm.td.basedata.IRptBillRangeEntry getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.IRptBillRangeEntry)BOSObjectFactory.createRemoteBOSObject(
            new BOSObjectType("DAF627A0"),  com.dornemex.eas.tm.td.basedata.IRptBillRangeEntry.class);
    }
    /**
     * Remote proxy that also carries the given object context.
     */
    public static com.dornemex.eas.tm.td.basedata.IRptBillRangeEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.IRptBillRangeEntry)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(
            new BOSObjectType("DAF627A0"),  com.dornemex.eas.tm.td.basedata.IRptBillRangeEntry.class, objectCtx);
    }
    /**
     * Local instance tied to a server-side Context; the overload below takes a session id instead.
     */
    public static com.dornemex.eas.tm.td.basedata.IRptBillRangeEntry getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.IRptBillRangeEntry)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("DAF627A0"));
    }
    public static com.dornemex.eas.tm.td.basedata.IRptBillRangeEntry getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.IRptBillRangeEntry)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("DAF627A0"));
    }
}
