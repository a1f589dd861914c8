/*
 * Obtains IBillEntryReq instances from BOSObjectFactory for one business type id: remotely,
 * remotely with an object context, or locally from a Context or a session id. Each call casts the
 * result to the interface.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class BillEntryReqFactory
{
    /**
     * The private constructor limits the class to its static factory methods.
     */
    private BillEntryReqFactory()
    {
    }
    public static com.dornemex.eas.tm.im.IBillEntryReq getRemoteInstance() throws BOSException
    {
        // Every method repeats this id, so any change has to be made in all four.
        BOSObjectType boId = new BOSObjectType("961260DA");
        return (com.dornemex.eas.tm.im.IBillEntryReq)BOSObjectFactory.createRemoteBOSObject(boId, com.dornemex.eas.tm.im.IBillEntryReq.class);
    }
    public static com.dornemex.eas.tm.im.IBillEntryReq getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        BOSObjectType boId = new BOSObjectType("961260DA");
        return (com.dornemex.eas.tm.im.IBillEntryReq)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(boId, com.dornemex.eas.tm.im.IBillEntryReq.class, objectCtx);
    }
    public static com.dornemex.eas.tm.im.IBillEntryReq getLocalInstance(Context ctx) throws BOSException
    {
        BOSObjectType boId = new BOSObjectType("961260DA");
        // Local creation passes only the context and type id; the cast to IBillEntryReq is the
        // only check of the returned type.
        return (com.dornemex.eas.tm.im.IBillEntryReq)BOSObjectFactory.createBOSObject(ctx, boId);
    }
    public static com.dornemex.eas.tm.im.IBillEntryReq getLocalInstance(String sessionID) throws BOSException
    {
        BOSObjectType boId = new BOSObjectType("961260DA");
        return (com.dornemex.eas.tm.im.IBillEntryReq)BOSObjectFactory.createBOSObject(sessionID, boId);
    }
}
