/*
 * Static factory for IIncomeTaxNEntry objects. Each method asks BOSObjectFactory for an object of
 * one fixed type string and casts it to the interface. The remote variants yield a remote object,
 * with or without an explicit context; the local variants bind to either a Context or a session
 * id.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class IncomeTaxNEntryFactory
{
    /**
     * The private constructor keeps the class static-only.
     */
    private IncomeTaxNEntryFactory()
    {
    }
    public static com.dornemex.eas.tm.td.cloud.IIncomeTaxNEntry getRemoteInstance() throws BOSException
    {
        // Only the remote variants also pass the interface class. If the created object does not
        // implement IIncomeTaxNEntry, the cast throws ClassCastException.
        return (com.dornemex.eas.tm.td.cloud.IIncomeTaxNEntry)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("1B9B52D2"), com.dornemex.eas.tm.td.cloud.IIncomeTaxNEntry.class);
    }
    public static com.dornemex.eas.tm.td.cloud.IIncomeTaxNEntry getRemoteInstanceWithObjectContext(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IIncomeTaxNEntry)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("1B9B52D2"), com.dornemex.eas.tm.td.cloud.IIncomeTaxNEntry.class, ctx);
    }
    public static com.dornemex.eas.tm.td.cloud.IIncomeTaxNEntry getLocalInstance(Context ctx) throws BOSException
    {
        // The type string is repeated in all four methods, so changing it means changing each
        // copy.
        return (com.dornemex.eas.tm.td.cloud.IIncomeTaxNEntry)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("1B9B52D2"));
    }
    public static com.dornemex.eas.tm.td.cloud.IIncomeTaxNEntry getLocalInstance(String sessionId) throws BOSException
    {
        return (com.dornemex.eas.tm.td.cloud.IIncomeTaxNEntry)BOSObjectFactory.createBOSObject(sessionId, new BOSObjectType("1B9B52D2"));
    }
}
