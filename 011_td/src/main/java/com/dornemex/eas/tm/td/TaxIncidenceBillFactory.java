/*
 * Static entry points that obtain an ITaxIncidenceBill through BOSObjectFactory, all keyed by one
 * fixed BOSObjectType identifier. The remote variants pass the interface class, optionally with an
 * object context, and the local variants build the object from a Context or a session id. The
 * private constructor keeps the class from being instantiated.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxIncidenceBillFactory
{
    private TaxIncidenceBillFactory()
    {
    }
    public static com.dornemex.eas.tm.td.ITaxIncidenceBill getRemoteInstance() throws BOSException
    {
        return (com.dornemex.eas.tm.td.ITaxIncidenceBill)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("F18FE79B"), com.dornemex.eas.tm.td.ITaxIncidenceBill.class);
    }
    public static com.dornemex.eas.tm.td.ITaxIncidenceBill getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.ITaxIncidenceBill)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("F18FE79B"), com.dornemex.eas.tm.td.ITaxIncidenceBill.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.ITaxIncidenceBill getLocalInstance(Context ctx) throws BOSException
    {
        // The local variants pass no interface class, so a mismatched object shows up only as
        // ClassCastException at this cast.
        return (com.dornemex.eas.tm.td.ITaxIncidenceBill)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("F18FE79B"));
    }
    public static com.dornemex.eas.tm.td.ITaxIncidenceBill getLocalInstance(String sessionID) throws BOSException
    {
        return (com.dornemex.eas.tm.td.ITaxIncidenceBill)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("F18FE79B"));
    }
}
