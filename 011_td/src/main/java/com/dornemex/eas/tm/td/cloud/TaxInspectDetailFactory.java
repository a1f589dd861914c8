/*
 * Static-only factory that obtains ITaxInspectDetail objects by one fixed type code, remotely with
 * or without an object context, or locally from a Context or session ID.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxInspectDetailFactory
{
    /**
     * Private so the class is never instantiated.
     */
    private TaxInspectDetailFactory()
    {
    }
    public static ITaxInspectDetail getRemoteInstance() throws BOSException
    {
        return (ITaxInspectDetail) BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("207B74CE"), ITaxInspectDetail.class);
    }
    public static ITaxInspectDetail getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        return (ITaxInspectDetail) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("207B74CE"), ITaxInspectDetail.class, objectCtx);
    }
    public static ITaxInspectDetail getLocalInstance(Context ctx) throws BOSException
    {
        // The local variants pass only the type code, so a created object that does not implement
        // ITaxInspectDetail fails the cast with ClassCastException.
        return (ITaxInspectDetail) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("207B74CE"));
    }
    public static ITaxInspectDetail getLocalInstance(String sessionID) throws BOSException
    {
        return (ITaxInspectDetail) BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("207B74CE"));
    }
}
