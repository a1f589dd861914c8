/*
 * Static factory for ITePwyLog instances, either remote or local. Each method asks
 * BOSObjectFactory for the object type that TePwyLog.getType also returns, then casts the result
 * to ITePwyLog.
 */
package com.dornemex.eas.tm.td.directdeclare;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TePwyLogFactory
{
    /**
     * Only static access is allowed; no instances can be created.
     */
    private TePwyLogFactory(){}
    public static com.dornemex.eas.tm.td.directdeclare.ITePwyLog getRemoteInstance() throws BOSException
    {
        // Remote instance with no object context of its own.
        return (com.dornemex.eas.tm.td.directdeclare.ITePwyLog) BOSObjectFactory.createRemoteBOSObject
		    (new BOSObjectType("A960F9EB") ,com.dornemex.eas.tm.td.directdeclare.ITePwyLog.class);
    }
    public static com.dornemex.eas.tm.td.directdeclare.ITePwyLog getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException
    {
        // Remote instance tied to the given object context.
        return (com.dornemex.eas.tm.td.directdeclare.ITePwyLog) BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("A960F9EB") ,com.dornemex.eas.tm.td.directdeclare.ITePwyLog.class, objectCtx);
    }
    public static com.dornemex.eas.tm.td.directdeclare.ITePwyLog getLocalInstance(Context ctx) throws BOSException
    {
        // Local instance within an existing context.
        return (com.dornemex.eas.tm.td.directdeclare.ITePwyLog) BOSObjectFactory.createBOSObject(ctx,new BOSObjectType("A960F9EB"));
    }
    public static com.dornemex.eas.tm.td.directdeclare.ITePwyLog getLocalInstance(String sessionID) throws BOSException
    {
        // Local instance resolved from a session ID.
        return (com.dornemex.eas.tm.td.directdeclare.ITePwyLog) BOSObjectFactory.createBOSObject(sessionID,new BOSObjectType("A960F9EB"));
    }
}
