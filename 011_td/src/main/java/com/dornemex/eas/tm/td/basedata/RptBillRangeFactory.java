/*
 * Hands out IRptBillRange instances through BOSObjectFactory, as remote proxies or as local
 * objects tied to a Context or session id. Each method repeats the same BOSObjectType code, so all
 * four resolve the same business object type and must be changed together.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class RptBillRangeFactory
{
    /**
     * Private: only the static methods are meant to be used.
     */
    private RptBillRangeFactory()
    {
    }
    /**
     * Remote proxy with no explicit context; the interface class tells the factory what proxy type
     * to build.
     */
    public static com.dornemex.eas.tm.td.basedata.IRptBillRange getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.IRptBillRange)BOSObjectFactory.createRemoteBOSObject(
            new BOSObjectType("5A9517F2"),  com.dornemex.eas.tm.td.basedata.IRptBillRange.class);
    }
    /**
     * Remote proxy carrying the supplied object context.
     */
    public static com.dornemex.eas.tm.td.basedata.IRptBillRange getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.IRptBillRange)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(
            new BOSObjectType("5A9517F2"),  com.dornemex.eas.tm.td.basedata.IRptBillRange.class, objectCtx);
    }
    /**
     * Local instance bound to a server Context; the next overload takes a session id.
     */
    public static com.dornemex.eas.tm.td.basedata.IRptBillRange getLocalInstance(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.IRptBillRange)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("5A9517F2"));
    }
    public static com.dornemex.eas.tm.td.basedata.IRptBillRange getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.basedata.IRptBillRange)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("5A9517F2"));
    }
}
